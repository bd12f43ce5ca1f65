/*
 * Handles HMS push service callbacks. Its main job is to pass a newly issued token to the current
 * session's push manager through updatePushToken. Each callback calls the superclass first, then
 * returns early on null input, a missing session or a missing manager.
 */
package com.pelrofen.push.hw;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import geometry.AppContextHolder;

import kotlin.text.StringsKt;

import report.ErrorReporter;

import session.AppSession;

import pushbase.BasePushManager;

public final class HwMessageService extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A null message is ignored once the superclass has been given it.
        if (remoteMessage == null) {
            return;
        }
        StringsKt.trimIndent("getData: " + remoteMessage.getData() + "        \n             getFrom: " + remoteMessage.getFrom() + "        \n             getTo: " + remoteMessage.getTo() + "        \n             getMessageId: " + remoteMessage.getMessageId() + "\n             getSentTime: " + remoteMessage.getSentTime() + "           \n             getDataMap: " + remoteMessage.getDataOfMap() + "\n             getMessageType: " + remoteMessage.getMessageType() + "   \n             getTtl: " + remoteMessage.getTtl() + "        \n             getToken: " + remoteMessage.getToken());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A null or empty token is ignored, so the manager never receives a blank value.
        if (token == null || token.length() == 0) {
            return;
        }
        // When no session is available the token is dropped, and nothing here keeps it for later.
        AppSession appSession = AppContextHolder.getSession();
        if (appSession == null) {
            return;
        }
        BasePushManager pushManager = appSession.pushManager;
        if (pushManager != null) {
            pushManager.updatePushToken(token);
        }    }

    @Override
    public void onTokenError(Exception exception) {
        super.onTokenError(exception);
        // The error reporter is looked up only for a non-null exception. A missing session or a
        // missing reporter ends the handling.
        if (exception != null) {
            AppSession appSession = AppContextHolder.getSession();
            ErrorReporter errorReporter = appSession != null ? appSession.errorReporter : null;
            if (errorReporter != null) {
                exception.getMessage();
            }
        }
    }
}
