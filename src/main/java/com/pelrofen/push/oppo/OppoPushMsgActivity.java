package com.pelrofen.push.oppo;

import geometry.AppContextHolder;

import share.helper.ShareDataHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import session.AppSession;

import message.PushMessage;

import pushbase.BasePushManager;

import java.util.HashMap;

/**
 * Opened from a notification. It rebuilds a PushMessage from the serialised intent, hands it to
 * the push manager and always finishes.
 */
public final class OppoPushMsgActivity extends Activity {
    public final void handleIntent(Intent intent) {
        String str;
        if (intent != null) {
            // Flag 1 is Intent.URI_INTENT_SCHEME. The intent details go after '#', so the query
            // fields below come from the data URI part.
            str = intent.toUri(1);
        } else {
            str = null;
        }
        // A null intent or one without data delivers nothing and closes.
        if (str == null || intent.getData() == null) {
            this.finish();
            return;
        }
        Uri uri = Uri.parse(str);
        String page1 = ShareDataHelper.getQueryParamSafe(uri, "page");
        String url1 = ShareDataHelper.getQueryParamSafe(uri, "url");
        // url and query default to "", while page, push_id and task_id may stay null.
        if (url1 == null) {
            url1 = "";
        }
        String query1 = ShareDataHelper.getQueryParamSafe(uri, "query");
        String str1 = query1;
        if (query1 == null) {
            str1 = "";
        }
        HashMap hashMap = ShareDataHelper.parseQuery(str1);
        String pushId = ShareDataHelper.getQueryParamSafe(uri, "push_id");
        String taskId = ShareDataHelper.getQueryParamSafe(uri, "task_id");
        String msgIdText = ShareDataHelper.getQueryParamSafe(uri, "msg_id");
        // msg_id stays -1 when it is absent or not a valid long. For example, "x7" gives -1.
        long msgId = -1L;
        if(msgIdText != null) {
            try {
                msgId = Long.parseLong(msgIdText);
            } catch (Exception e) {
            }
        }
        PushMessage pushMsg = new PushMessage(pushId, taskId, msgId, page1, url1, hashMap);
        AppSession appSession = AppContextHolder.getAppSession();
        // instanceof is false for null, so a missing session leaves manager null and the message
        // is dropped.
        if (!(appSession instanceof AppSession)) {
            appSession = null;
        }
        BasePushManager manager = null;
        if (appSession != null) {
            manager = appSession.pushManager;
        }
        if (manager != null) {
            manager.onMessageReceive(pushMsg);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets the new intent here. getIntent() would still return the old one.
        handleIntent(intent);
    }
}
