// Stand-in for HMS Push's HmsMessaging. This machine has no HMS Core: the switches are kept here,
// for the local push service (HmsInstanceId), and each turn on/off task completes at once.
package com.huawei.hms.push;

import android.content.Context;

import task.PushTask;

public final class HmsMessaging {
    private static HmsMessaging instance;

    public boolean autoInitEnabled;
    public boolean pushOn = true;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public PushTask turnOnPush() {
        pushOn = true;
        return new PushTask(true);
    }

    public PushTask turnOffPush() {
        pushOn = false;
        return new PushTask(true);
    }
}
