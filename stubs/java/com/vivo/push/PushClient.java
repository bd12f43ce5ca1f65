// Stand-in for the vivo push SDK's PushClient. The vivo push service is a server this machine
// lacks: turnOnPush registers here, making the regId from the app id (meta-data
// com.vivo.push.app_id), the package and the device, tells the app's receiver
// (com.vivo.pushclient.action.RECEIVE, OpenClientPushMessageReceiver.onReceiveRegId) and reports
// state 0, all on the main thread, as the SDK does. State 101 = not initialised or not agreed,
// 102 = not supported; getRegId fails with 20002 before registration.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;

import java.security.MessageDigest;

public final class PushClient {
    private static PushClient instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PushConfig config;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        // One per application (a test's or a launcher's new application gets its own).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    /** The push service ships with vivo's phones (vivo, iQOO). */
    public boolean isSupport() {
        // Judged by brand alone, whereas the SDK checks the device's push service instead.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return brand.equals("vivo") || brand.equals("iqoo");
    }

    public void turnOnPush(final IPushActionListener listener) {
        final int state;
        if (config == null || !config.agreePrivacyStatement) {
            state = 101;
        } else if (!isSupport()) {
            state = 102;
        } else {
            regId = makeRegId();
            state = 0;
            Intent intent = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(context.getPackageName());
            intent.putExtra("method", "onReceiveRegId");
            intent.putExtra("regId", regId);
            context.sendBroadcast(intent);
        }
        main.post(() -> listener.onStateChanged(state));
    }

    public void turnOffPush(final IPushActionListener listener) {
        main.post(() -> listener.onStateChanged(0));
    }

    public void getRegId(final IPushQueryActionListener listener) {
        final String id = regId;
        main.post(() -> {
            if (id != null) {
                listener.onSuccess(id);
            } else {
                listener.onFail(20002);
            }
        });
    }

    private String makeRegId() {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object appId = metaData != null ? metaData.get("com.vivo.push.app_id") : null;
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((appId + "|" + context.getPackageName() + "|" + Build.FINGERPRINT + "|" + Build.SERIAL).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                sb.append(String.format("%02d", (hash[i] & 0xff) % 100));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
