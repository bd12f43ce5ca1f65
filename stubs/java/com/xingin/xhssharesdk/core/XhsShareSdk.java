// Stand-in for the Xiaohongshu share SDK entry point: a_4 is its config once registered.
package com.xingin.xhssharesdk.core;

public final class XhsShareSdk {
    public static Config a_4;

    public interface Config {
        String a();
    }
}
