// Stand-in for the Xiaohongshu share SDK entry point: a_4 is its config once registered.
package com.xingin.xhssharesdk.core;

public final class XhsShareSdk {
    public static Config a_4;

    public interface Config {
        String a();
    }

    /** The SDK's error log. */
    public static void c(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
