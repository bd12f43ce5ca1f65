/*
 * Handles the activity launch opened by a Xiaomi push notification. It reads page, url, query and
 * id extras, decodes the url and parses the query into a map, then hands the resulting PushMessage
 * to the session's push manager. onCreate and onNewIntent share handleIntent, and the activity
 * finishes right after.
 */
package com.pelrofen.push.xm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import geometry.AppContextHolder;

import java.util.HashMap;

import message.PushMessage;

import pushbase.BasePushManager;

import share.helper.ShareDataHelper;

public final class XmPushMsgActivity extends Activity {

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
            // page has no default, so a missing extra gives null; url and query fall back to ""
            // before parseQuery and urlDecode.
            final String page = pushBundle.getString("page");
            String url = pushBundle.getString("url", "");
            final String queryParas = pushBundle.getString("query", "");
            final HashMap<String, String> requestParams = ShareDataHelper.parseQuery(queryParas);
            final String pushId = pushBundle.getString("push_id");
            final String taskId = pushBundle.getString("task_id");
            final String msgId = pushBundle.getString("msg_id");

            // -1 remains when msg_id is absent or is not a valid long; "42" gives 42.
            long msgIdLong = -1;
            if (msgId != null) {
                try {
                    msgIdLong = Long.parseLong(msgId);
                } catch (final Exception e) {
                }
            }

            url = ShareDataHelper.urlDecode(url);

            final PushMessage pushMessage = new PushMessage(
                    pushId,
                    taskId,
                    msgIdLong,
                    page,
                    url,
                    requestParams);

            // The manager is read from the session when the message arrives; if it is null, the
            // message is dropped.
            final BasePushManager pushManager = AppContextHolder.getSession().pushManager;
            if (pushManager != null) {
                pushManager.onMessageReceive(pushMessage);
            }
        }
        // finish runs on every path, including an intent without extras.
        finish();
    }
}
