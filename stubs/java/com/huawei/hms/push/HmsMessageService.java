// Stand-in for HMS Push's HmsMessageService: the service HMS Core calls with new tokens and data
// messages. Its hooks do nothing here; the app's subclass overrides them.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, unlike HMS, whose service gives HMS Core a binder to deliver through.
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }
}
