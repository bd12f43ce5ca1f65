package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Stand-in for webview_flutter's WebViewClientProxyApi; webview_flutter is not among this app's plugins. */
public class WebViewClientProxyApi {
    /** The compat web view client. */
    public static class WebViewClientCompatImpl {
        public static void y(WebViewClientCompatImpl client, WebView view, ClientCertRequest request) {
            throw new UnsupportedOperationException("webview_flutter is not here");
        }

        public static void s(WebViewClientCompatImpl client, WebView view, WebResourceRequest request) {
            throw new UnsupportedOperationException("webview_flutter is not here");
        }
    }

    /** The web view client. */
    public static class WebViewClientImpl {
        public static void x(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            throw new UnsupportedOperationException("webview_flutter is not here");
        }

        public static void p(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            throw new UnsupportedOperationException("webview_flutter is not here");
        }
    }
}
