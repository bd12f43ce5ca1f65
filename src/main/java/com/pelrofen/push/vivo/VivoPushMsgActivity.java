/*
 * Handles the activity launch that a vivo push notification opens. It reads the message fields
 * from the intent extras, builds a PushMessage and passes it to the session's push manager, then
 * finishes at once. Both onCreate and onNewIntent route into handleIntent, so a relaunch of an
 * existing instance is handled the same way.
 */
package com.pelrofen.push.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import geometry.AppContextHolder;

import java.util.HashMap;

import message.PushMessage;

import pushbase.BasePushManager;

import session.AppSession;

import share.helper.ShareDataHelper;

public final class VivoPushMsgActivity extends Activity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(final Intent intent) {
        Bundle pushBundle = null;
        if (intent != null) {
            pushBundle = intent.getExtras();
        }
        if (pushBundle != null) {
            // page defaults to null, while url and query default to "", so parseQuery and
            // urlDecode get a string even when those extras are missing.
            String page = pushBundle.getString("page", null);
            String url = pushBundle.getString("url", "");
            String query = pushBundle.getString("query", "");
            HashMap<String, String>
                    requestParams = ShareDataHelper.parseQuery(query);
            String pushId = pushBundle.getString("push_id");
            String taskId = pushBundle.getString("task_id");
            String msgId = pushBundle.getString("msg_id");

            // -1 marks a missing or non-numeric id: "12345" parses to 12345, while "abc" or a
            // number outside the long range leaves -1.
            long msgIdLong = -1;
            if (msgId != null) {
                try {
                    msgIdLong = Long.parseLong(msgId);
                } catch (Exception e) {
                }
            }
            url = ShareDataHelper.urlDecode(url);

            PushMessage pushMessage = new PushMessage(
                    pushId,
                    taskId,
                    msgIdLong,
                    page,
                    url,
                    requestParams);
            AppSession session = AppContextHolder.getSession();
            // Without a session or push manager the message is dropped.
            BasePushManager pushManager = session != null ? session.pushManager : null;
            if (pushManager != null) {
                pushManager.onMessageReceive(pushMessage);
            }
        }
        // finish runs whether or not extras were present, so the activity closes after every
        // intent it handles.
        finish();
    }
}
