// Stand-in for the HeyTap push SDK's HeytapPushManager. The OPPO push service (HeyTap MCS) is a
// server this machine lacks: register makes the registration id here, from the app key, the
// package and the device, and reports it to the callback on the main thread, as the SDK does.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.security.MessageDigest;

public final class HeytapPushManager {
    private static String registerId;
    private static boolean paused;

    private HeytapPushManager() {
    }

    /** The push service ships with the phones of the OPPO family (OPPO, OnePlus, realme). */
    public static boolean isSupportPush(Context context) {
        // Judged by brand alone, whereas the SDK checks whether the device's push service is
        // present.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return brand.equals("oppo") || brand.equals("oneplus") || brand.equals("realme");
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        final String packageName = context.getPackageName();
        String id = null;
        int code = -1;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((appKey + "|" + appSecret + "|" + packageName + "|" + Build.FINGERPRINT + "|" + Build.SERIAL).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder("OPPO_CN_");
            for (int i = 0; i < 16; i++) {
                sb.append(String.format("%02x", hash[i]));
            }
            id = sb.toString();
            code = 0;
        } catch (Exception e) {
        }
        registerId = id;
        final int result = code;
        final String regId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(result, regId, packageName, packageName));
    }

    /** The system's notification permission dialog; a test device shows none. */
    public static void requestNotificationPermission() {
    }

    public static String getRegisterID() {
        return registerId;
    }

    public static void pausePush() {
        // This only sets a flag that nothing here reads, while the SDK stops delivering pushes
        // until resumePush.
        paused = true;
    }

    public static void resumePush() {
        paused = false;
    }
}
