// Stand-in for MiPush's registration job (id 4, from MiPushClient.registerPush), under its renamed
// name. The MiPush server is one this machine lacks: the job registers here, making the regId from
// the app id, the app key, the package and the device, stores it (RegInfoStore) and tells the
// app's PushMessageReceiver with the "register" command result, as the SDK does.
package task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;

import pushclient.PushClient;
import pushclient.RegInfoStore;

public final class SdkTask implements Runnable {
    public final int id;
    public final String appId;
    public final String appKey;

    public SdkTask(int id, String appId, String appKey) {
        this.id = id;
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        Context context = PushClient.appContext;
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName());
        intent.putExtra("command", "register");
        ArrayList<String> arguments = new ArrayList<>();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((appId + "|" + appKey + "|" + context.getPackageName() + "|" + Build.FINGERPRINT + "|" + Build.SERIAL).getBytes("UTF-8"));
            String regId = android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
            RegInfoStore.getInstance(context).save(appId, regId);
            arguments.add(regId);
            intent.putExtra("resultCode", 0L);
        } catch (Exception e) {
            intent.putExtra("resultCode", 70000001L);
            intent.putExtra("reason", e.toString());
        }
        intent.putStringArrayListExtra("arguments", arguments);
        context.sendBroadcast(intent);
    }
}
