/*
 * Receives the Huawei push tap as an activity started with a data URI. It turns the URI's query
 * parameters into a PushMessage, hands that to the session's push manager, then finishes at once.
 * onCreate and onNewIntent both route through handleIntent, so a reused instance handles a new tap
 * the same way.
 */
package com.pelrofen.push.hw;

import geometry.AppContextHolder;

import share.helper.ShareDataHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import message.PushMessage;

import pushbase.BasePushManager;

import java.util.HashMap;

public final class HwPushMsgActivity extends Activity {
    public final void handleIntent(Intent intent) {
        Uri uri;
        if (intent != null) {
            uri = intent.getData();
        } else {
            uri = null;
        }
        // Without a data URI there is nothing to deliver, so the activity closes straight away.
        if (uri == null) {
            finish();
            return;
        }
        String page = ShareDataHelper.getQueryParamSafe(uri, "page");
        String url = ShareDataHelper.getQueryParamSafe(uri, "url");
        if (url == null) {
            url = "";
        }
        String query = ShareDataHelper.getQueryParamSafe(uri, "query");
        if (query == null) {
            query = "";
        }
        // The query parameter carries a nested query string, which is parsed into the map of extra
        // values.
        HashMap hashMap = ShareDataHelper.parseQuery(query);
        String pushId = ShareDataHelper.getQueryParamSafe(uri, "push_id");
        String taskId = ShareDataHelper.getQueryParamSafe(uri, "task_id");
        String msgIdText = ShareDataHelper.getQueryParamSafe(uri, "msg_id");
        // msg_id stays -1 when it is absent or not a valid long: "42" gives 42, while "12a" is
        // caught and leaves -1.
        long msgId = -1L;
        if(msgIdText != null) {
            try {
                msgId = Long.parseLong(msgIdText);
            } catch (Exception e) {
            }
        }
        PushMessage pushMsg = new PushMessage(pushId, taskId, msgId, page, url, hashMap);
        BasePushManager manager = AppContextHolder.getSession().pushManager;
        if (manager != null) {
            manager.onMessageReceive(pushMsg);
        }
        // finish runs whether or not a manager took the message.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.handleIntent(this.getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }
    
}
