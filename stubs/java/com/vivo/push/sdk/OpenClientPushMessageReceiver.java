// Stand-in for the vivo push SDK's OpenClientPushMessageReceiver: the app's receiver of the push
// service's broadcasts (com.vivo.pushclient.action.RECEIVE). The extra "method" names the hook:
// onReceiveRegId (extra regId) or onTransmissionMessage (extra message).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra("method");
        if ("onReceiveRegId".equals(method)) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if ("onTransmissionMessage".equals(method)) {
            UnvarnishedMessage message = new UnvarnishedMessage();
            message.message = intent.getStringExtra("message");
            onTransmissionMessage(context, message);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
