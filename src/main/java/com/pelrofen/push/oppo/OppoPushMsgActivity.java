/*
 * Handles the OPPO push tap. The incoming intent is rebuilt as an intent-scheme URI, its query
 * parameters become a PushMessage, and that message goes to the current session's push manager
 * before the activity finishes. Both the first launch and onNewIntent call handleIntent, so every
 * delivery ends in finish.
 */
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

public final class OppoPushMsgActivity extends Activity {
    public final void handleIntent(Intent intent) {
        String intentUri;
        if (intent != null) {
            // With URI_INTENT_SCHEME the intent details go after '#', so the query
            // fields below come from the data URI part.
            intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
        } else {
            intentUri = null;
        }
        // A null intent or one without data delivers nothing and closes.
        if (intentUri == null || intent.getData() == null) {
            this.finish();
            return;
        }
        // The string from toUri is parsed again so that the query helpers can read it as a single
        // Uri.
        Uri uri = Uri.parse(intentUri);
        String page = ShareDataHelper.getQueryParamSafe(uri, "page");
        String url = ShareDataHelper.getQueryParamSafe(uri, "url");
        if (url == null) {
            url = "";
        }
        String query = ShareDataHelper.getQueryParamSafe(uri, "query");
        if (query == null) {
            query = "";
        }
        // The nested query text becomes the map of extra parameters, using the empty fallback when
        // the parameter is absent.
        HashMap hashMap = ShareDataHelper.parseQuery(query);
        String pushId = ShareDataHelper.getQueryParamSafe(uri, "push_id");
        String taskId = ShareDataHelper.getQueryParamSafe(uri, "task_id");
        String msgIdText = ShareDataHelper.getQueryParamSafe(uri, "msg_id");
        // -1 marks a missing or unparseable msg_id: "7" parses to 7, while "x7" is caught and
        // leaves -1.
        long msgId = -1L;
        if(msgIdText != null) {
            try {
                msgId = Long.parseLong(msgIdText);
            } catch (Exception e) {
            }
        }
        // push_id, task_id and page may still be null here, since only url and query were given
        // fallbacks.
        PushMessage pushMsg = new PushMessage(pushId, taskId, msgId, page, url, hashMap);
        AppSession appSession = AppContextHolder.getSession();
        // A missing session leaves manager null and the message is dropped.
        BasePushManager manager = null;
        if (appSession != null) {
            manager = appSession.pushManager;
        }
        if (manager != null) {
            manager.onMessageReceive(pushMsg);
        }
        // The activity closes even when no manager received the message.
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
        handleIntent(intent);
    }
}
