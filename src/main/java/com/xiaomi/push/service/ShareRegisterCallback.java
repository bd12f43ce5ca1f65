/*
 * Receives the share SDK's registration outcome and writes it to the Android log under the tag
 * SocialShare: an info line on success, and an error line with the code, message and exception on
 * failure. kind is stored exactly as given.
 */
package com.xiaomi.push.service;

import android.util.Log;

import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;

/**
 * The social_share plugin's Xiaohongshu registration callback (kind 8, the one the app makes): it
 * logs the outcome; a failed registration makes later shares report their error to the share
 * callback.
 */
public final class ShareRegisterCallback implements XhsShareRegisterCallback {
    public final int kind;

    public ShareRegisterCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Log.i("SocialShare", "Xiaohongshu share SDK registered");
    }

    @Override
    public void onError(int errorCode, String errorMessage, Exception exception) {
        Log.e("SocialShare", "Xiaohongshu share SDK registration failed: " + errorCode + " " + errorMessage, exception);
    }
}
