// Stand-in for HMS's HmsInstanceId. HMS Core, which issues tokens, is a server this machine lacks:
// the token is made here, from the app id, the package and the device, the same on every call.
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;

import java.security.MessageDigest;

public final class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Like HMS, an empty app id is refused. */
    public String getToken(String appId, String scope) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((appId + "|" + scope + "|" + context.getPackageName() + "|" + Build.FINGERPRINT + "|" + Build.SERIAL).getBytes("UTF-8"));
        StringBuilder token = new StringBuilder("IQAAAACy");
        for (byte b : hash) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }
}
