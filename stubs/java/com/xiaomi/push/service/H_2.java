// Stand-in for an R8-merged class of the MiPush SDK (and the AGConnect plugin it carries).
// (Context, String): AGConnect's default crypto for a plugin id. c(Context): MiPush's
// OnlineConfig, whose i/b read a boolean or int setting by key, or the default when the server
// sent none.
package com.xiaomi.push.service;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class H_2 {
    private static H_2 onlineConfig;
    public Context context;
    public String pluginId;
    public final Map<Integer, Object> settings = new HashMap<>();

    public H_2(Context context, String pluginId) {
        this.context = context;
        this.pluginId = pluginId;
    }

    public static synchronized H_2 c(Context context) {
        if (onlineConfig == null) {
            onlineConfig = new H_2(context.getApplicationContext(), null);
        }
        return onlineConfig;
    }

    public boolean i(int key, boolean defaultValue) {
        Object value = settings.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int b(int key, int defaultValue) {
        Object value = settings.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
