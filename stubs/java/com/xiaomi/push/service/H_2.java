// Stand-in for a renamed MiPush class: here the SDK's online configuration (c(Context) is its
// instance, i(key, default) reads a boolean switch, b(key, default) an int). This machine has no
// config server, so every switch has its default value. (Context, String) is the AGConnect
// plugin's default crypto for a plugin id, merged into the same class.
// It is also a merged class: Sentry's PropagationContext (b trace id, c span id, d baggage).
package com.xiaomi.push.service;

import android.content.Context;

import capture.EntryKey;

import java.util.Map;

public class H_2 {
    private static H_2 onlineConfig;
    public Object b;
    public Object c;
    public Object d;

    public Context context;
    public String pluginId;

    public H_2() {
        b = new io.sentry.protocol.t_2();
        c = new io.sentry.R1_2();
    }

    public H_2(Context context, String pluginId) {
        this.context = context;
        this.pluginId = pluginId;
    }

    public static synchronized H_2 c(Context context) {
        if (onlineConfig == null) {
            onlineConfig = new H_2();
        }
        return onlineConfig;
    }

    public boolean i(int key, boolean defaultValue) {
        return defaultValue;
    }

    public void k(EntryKey key, Map.Entry entry) {
        throw new UnsupportedOperationException("unidentified library role");
    }

    public int b(int key, int defaultValue) {
        return defaultValue;
    }
}
