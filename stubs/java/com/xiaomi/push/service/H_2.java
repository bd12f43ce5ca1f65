// Stand-in for a renamed MiPush class: here the SDK's online configuration (c(Context) is its
// instance, i(key, default) reads a boolean switch). This machine has no config server, so every
// switch has its default value.
package com.xiaomi.push.service;

import android.content.Context;

public class H_2 {
    private static H_2 onlineConfig;

    public static synchronized H_2 c(Context context) {
        if (onlineConfig == null) {
            onlineConfig = new H_2();
        }
        return onlineConfig;
    }

    public boolean i(int key, boolean defaultValue) {
        return defaultValue;
    }
}
