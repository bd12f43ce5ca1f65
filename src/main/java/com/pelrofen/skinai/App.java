/*
 * On start, creates the shared preferences kept in PrefsHolder if none exist yet. If a saved
 * "push_init" flag is true, it adds a push-init callback to the session's listeners and then calls
 * PrefsHolder.initPush. With the flag absent or false, push setup is skipped at launch.
 */
package com.pelrofen.skinai;

import startup.PushInitCallback;

import app.imagetask.PrefsHolder;

import android.content.Context;
import android.content.SharedPreferences;

import geometry.AppContextHolder;

import io.flutter.app.FlutterApplication;

import app.channel.ListenerWrapper;

import session.AppSession;

public final class App extends FlutterApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        if (PrefsHolder.prefs == null) {
            PrefsHolder.prefs = getSharedPreferences("key_app_push", Context.MODE_PRIVATE);
        }
        SharedPreferences prefs = PrefsHolder.prefs;
        if (prefs != null ? prefs.getBoolean("push_init", false) : false) {
            final PushInitCallback callback = new PushInitCallback(1, this);
            final AppSession session = AppContextHolder.getSession();
            final ListenerWrapper wrapper = new ListenerWrapper(1, callback);
            session.listeners.add(wrapper);
            PrefsHolder.initPush(this);
        }
    }

}
