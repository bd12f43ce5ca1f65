// Stand-in for the Xiaohongshu share SDK's activity that opens the Xiaohongshu app and takes its
// share result.
package com.xingin.xhssharesdk.core;

import android.app.Activity;

public class XhsShareActivity extends Activity {
    public void handleShareResultFromXhs(r3.b_2 result) {
        finish();
    }

    public void unregisterShareResultReceiver() {
    }

    public void sendErrorAndFinish(String tag, int action, int code, String serial, Throwable error) {
        throw new UnsupportedOperationException("the Xiaohongshu app is not here");
    }

    public void openXhs(String packageName, android.net.Uri uri) {
        throw new UnsupportedOperationException("the Xiaohongshu app is not here");
    }
}
