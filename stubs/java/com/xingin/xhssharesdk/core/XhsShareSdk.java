// Stand-in for the Xiaohongshu share SDK: the app registers with its key, then shareNote hands a
// note to the Xiaohongshu app as the SDK does, by a deeplink intent carrying the note as Base64
// JSON. Local files go as content URIs of the configured FileProvider (granted to the Xiaohongshu
// app), or as file URIs when none is configured. Errors are reported to the share callback; the
// share's success would be reported when the Xiaohongshu app answers, which it does not here.
package com.xingin.xhssharesdk.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.xingin.xhssharesdk.model.sharedata.XhsShareDeeplinkData;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class XhsShareSdk {
    public static final String SDK_VERSION = "stand-in";
    public static final String XHS_PACKAGE = "com.xingin.xhs";
    public static final int ERROR_NOT_REGISTERED = -10;
    public static final int ERROR_NOT_INSTALLED = -11;
    public static final int ERROR_START = -12;

    public static Context context;
    public static String appKey;
    public static XhsShareGlobalConfig config;
    public static XhsShareCallback shareCallback;
    /** The SDK's config once registered, as its internals name it. */
    public static Config a_4;

    public interface Config {
        String a();
    }

    private XhsShareSdk() {
    }

    public static void registerApp(Context ctx, String key, XhsShareGlobalConfig globalConfig, XhsShareRegisterCallback callback) {
        if (key == null || key.isEmpty()) {
            callback.onError(ERROR_NOT_REGISTERED, "empty app key", null);
            return;
        }
        context = ctx.getApplicationContext();
        appKey = key;
        config = globalConfig != null ? globalConfig : new XhsShareGlobalConfig();
        callback.onSuccess();
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    /** Starts the Xiaohongshu app with the note; answers the share's session id. */
    public static String shareNote(Context ctx, XhsNote note) {
        String sessionId = UUID.randomUUID().toString();
        if (appKey == null) {
            error(sessionId, ERROR_NOT_REGISTERED, "registerApp was not called", null);
            return sessionId;
        }
        try {
            ctx.getPackageManager().getPackageInfo(XHS_PACKAGE, 0);
        } catch (Exception e) {
            error(sessionId, ERROR_NOT_INSTALLED, "the Xiaohongshu app is not installed", e);
            return sessionId;
        }
        try {
            XhsNote shared = new XhsNote().setTitle(note.getTitle()).setContent(note.getContent());
            if (note.getImageInfo() != null) {
                List<XhsImageResourceBean> images = new ArrayList<>();
                for (XhsImageResourceBean image : note.getImageInfo().getImageResourceList()) {
                    images.add(image.getUri() != null ? new XhsImageResourceBean(readable(ctx, image.getUri())) : image);
                }
                shared.setImageInfo(new XhsImageInfo(images));
            }
            XhsVideoInfo video = note.getVideoInfo();
            if (video != null) {
                XhsVideoResourceBean bean = video.getVideo().getUri() != null ? new XhsVideoResourceBean(readable(ctx, video.getVideo().getUri())) : video.getVideo();
                XhsImageResourceBean cover = video.getCover() != null && video.getCover().getUri() != null ? new XhsImageResourceBean(readable(ctx, video.getCover().getUri())) : video.getCover();
                shared.setVideoInfo(new XhsVideoInfo(bean, cover));
            }
            XhsShareDeeplinkData data = new XhsShareDeeplinkData();
            data.noteInfo = shared;
            data.shareType = "note";
            data.sdkVersion = SDK_VERSION;
            data.thirdAppPackage = ctx.getPackageName();
            data.shareSessionId = sessionId;
            data.startShareTimestamp = System.currentTimeMillis();
            data.did = XhsShareSdkTools.getDid(ctx);
            String encoded = Base64.encodeToString(data.toJson().toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://share_sdk").buildUpon().appendQueryParameter("data", encoded).build());
            intent.setPackage(XHS_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ctx.startActivity(intent);
            a("XhsShareSdk", "note handed to " + XHS_PACKAGE + ", session " + sessionId);
        } catch (Exception e) {
            error(sessionId, ERROR_START, String.valueOf(e), e);
        }
        return sessionId;
    }

    /** A local file as a content URI of the configured FileProvider, granted to the app. */
    private static Uri readable(Context ctx, Uri uri) {
        String authority = config.fileProviderAuthority;
        if (!"file".equals(uri.getScheme()) || authority == null) {
            return uri;
        }
        Uri content = XhsShareSdkTools.convertAvailableUri(ctx, authority, new File(uri.getPath()));
        if (content == null) {
            throw new IllegalArgumentException("not under " + authority + ": " + uri);
        }
        XhsShareSdkTools.grantUriPermission(ctx, content);
        return content;
    }

    private static void error(String sessionId, int code, String message, Throwable t) {
        a("XhsShareSdk", "share " + sessionId + " failed: " + code + " " + message);
        if (shareCallback != null) {
            shareCallback.onError(sessionId, code, message, t);
        }
    }

    /** The SDK's log, written when the global config enables it. */
    public static void a(String tag, String message) {
        if (config == null || config.enableLog) {
            Log.d(tag, message);
        }
    }

    /** The SDK's error log. */
    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
