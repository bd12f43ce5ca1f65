/*
 * Receives Xiaomi push SDK callbacks. Only the register result does work: it takes the
 * registration id from a successful "register" command and passes it to the session's push manager
 * as the new token. The pass-through and notification-arrived callbacks hand off to the SDK base
 * class and send nothing on.
 */
package com.pelrofen.push.xm;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import geometry.AppContextHolder;

import java.util.List;

import pushbase.BasePushManager;

import receivercompanion.XmCompanion;

import session.AppSession;

public final class XmMessageReceiver extends PushMessageReceiver {

    public static final String TAG = "XmMessageReceiver";
    public static final XmCompanion Companion = new XmCompanion();
    
    @Override
    public void onReceivePassThroughMessage(final Context context, final MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);

        String logString = miPushMessage.toString();
    }

    @Override
    public void onReceiveRegisterResult(final Context context, final MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        // These defaults make a null message fail the check below, since "" is not "register" and
        // -1 is not 0.
        String command = "";
        List<String> commandArguments = null;
        long resultCode = -1;

        if (miPushCommandMessage != null) {
            command = miPushCommandMessage.getCommand();
            commandArguments = miPushCommandMessage.getCommandArguments();
            resultCode = miPushCommandMessage.getResultCode();
        }
        // All four conditions must hold. For example, a "register" result with code 0 and
        // arguments ["abc"] yields regId "abc". An empty argument list is skipped before get(0)
        // could throw.
        if (TextUtils.equals("register", command) && resultCode == 0
                && commandArguments != null && !commandArguments.isEmpty()) {
            final String regId = commandArguments.get(0);
            // An empty first argument is ignored, so an empty token is never passed on.
            if (!TextUtils.isEmpty(regId)) {
                AppSession session = AppContextHolder.getSession();
                // Without a session or push manager the token is not updated.
                BasePushManager pushManager = session != null ? session.pushManager : null;
                if (pushManager != null) {
                    pushManager.updatePushToken(regId);
                }
            }
        }
    }

}
