/*
 * Logs the outcome of a Xiaohongshu share: success at info level and failure at error level, both
 * under the SocialShare tag with the share's session id.
 */
package io.sentry.hints;

import android.util.Log;

import com.xingin.xhssharesdk.callback.XhsShareCallback;

/**
 * The social_share plugin's Xiaohongshu share callback (kind 8, the one the app makes): it logs
 * each share's outcome (share itself answers Dart when the note is handed on).
 */
public final class ShareResultCallback implements XhsShareCallback {
    /**
     * Stored, but neither callback reads it.
     */
    public final int kind;

    public ShareResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(String sessionId) {
        Log.i("SocialShare", "Xiaohongshu share " + sessionId + " done");
    }

    @Override
    public void onError(String sessionId, int errorCode, String errorMessage, Throwable throwable) {
        // Passing the throwable makes Log.e append its stack trace; a null throwable logs only the
        // message.
        Log.e("SocialShare", "Xiaohongshu share " + sessionId + " failed: " + errorCode + " " + errorMessage, throwable);
    }
}
