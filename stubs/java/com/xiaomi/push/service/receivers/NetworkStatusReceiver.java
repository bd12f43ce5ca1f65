// Stand-in for MiPush's NetworkStatusReceiver: the SDK's connectivity receiver. a() answers
// whether one is registered already; on a change it lets the SDK's network monitor know.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.adapter.NetworkStateMonitor;

public class NetworkStatusReceiver extends BroadcastReceiver {
    private static boolean registered;

    public NetworkStatusReceiver(Object unused) {
        registered = true;
    }

    public static boolean a() {
        return registered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateMonitor.start(context);
    }
}
