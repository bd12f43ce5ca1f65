// Stand-in for MiPush's PushMessageReceiver: the app's receiver of the push service's broadcasts.
// com.xiaomi.mipush.RECEIVE_MESSAGE carries a command result (extras command, resultCode, reason,
// arguments) or a pass-through message (extras messageId, content);
// com.xiaomi.mipush.MESSAGE_ARRIVED a notification message.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if (command != null) {
            MiPushCommandMessage message = new MiPushCommandMessage();
            message.command = command;
            message.resultCode = intent.getLongExtra("resultCode", -1);
            message.reason = intent.getStringExtra("reason");
            ArrayList<String> arguments = intent.getStringArrayListExtra("arguments");
            message.commandArguments = arguments != null ? arguments : new ArrayList<>();
            // Only register results reach a hook here, while MiPush also hands every command
            // result to onCommandResult.
            if ("register".equals(command)) {
                onReceiveRegisterResult(context, message);
            }
            return;
        }
        MiPushMessage message = new MiPushMessage();
        message.messageId = intent.getStringExtra("messageId");
        message.content = intent.getStringExtra("content");
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
