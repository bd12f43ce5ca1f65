/*
 * Flutter host activity that registers the app's native plugins on the engine and forwards each
 * launch intent to the session's push manager, so push data in it can be parsed.
 */
package com.pelrofen.skinai;

import app.plugin.NativeChannelPlugin;
import app.channel.ChannelPlugin;
import share.ShareChannelPlugin;

import geometry.AppContextHolder;

import android.content.Intent;
import android.os.Bundle;

import app.detector.ScreenCaptureDetectorPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.lang.ref.WeakReference;

import pushbase.BasePushManager;

public final class MainActivity extends FlutterActivity {
    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new NativeChannelPlugin());
        flutterEngine.getPlugins().add(new ChannelPlugin());
        flutterEngine.getPlugins().add(new ShareChannelPlugin());
        PluginRegistry plugins = flutterEngine.getPlugins();
        ScreenCaptureDetectorPlugin detectorPlugin = new ScreenCaptureDetectorPlugin();
        // The detector holds this activity only weakly, so the plugin does not keep the activity
        // from being garbage-collected.
        detectorPlugin.activityRef = new WeakReference<>(this);
        plugins.add(detectorPlugin);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The intent is parsed before super.onCreate, so this happens before the base class sets
        // up the Flutter engine.
        final Intent intent = getIntent();
        final BasePushManager pushManager = AppContextHolder.getSession().pushManager;
        if (pushManager != null) {
            pushManager.parseIntent(intent);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Covers launches that reuse the running activity, with the same skip when no push manager
        // exists.
        super.onNewIntent(intent);
        final BasePushManager pushManager = AppContextHolder.getSession().pushManager;
        if (pushManager != null) {
            pushManager.parseIntent(intent);
        }
    }
}
