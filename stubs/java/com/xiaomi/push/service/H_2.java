// Stand-in for a renamed MiPush class: here the SDK's online configuration (c(Context) is its
// instance, i(key, default) reads a boolean switch, b(key, default) an int). This machine has no
// config server, so every switch has its default value. (Context, String) is the AGConnect
// plugin's default crypto for a plugin id, merged into the same class.
// It is also a merged class: Sentry's PropagationContext (b trace id, c span id, d baggage). The
// app's own screenshot file watcher (a ScreenCaptureWatcher) is merged into it too: there c holds
// the paths already reported.
package com.xiaomi.push.service;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import app.detector.CaptureEventHandler;
import app.detector.ScreenCaptureWatcher;
import app.detector.ScreenshotFileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import capture.EntryKey;

import java.util.Map;

public class H_2 implements ScreenCaptureWatcher {
    private static H_2 onlineConfig;
    public Object b;
    public Object c;
    public Object d;

    public Context context;
    public String pluginId;

    public H_2() {
        b = new io.sentry.protocol.t_2();
        c = new io.sentry.R1_2();
    }

    public H_2(Context context, String pluginId) {
        this.context = context;
        this.pluginId = pluginId;
    }

    public static synchronized H_2 c(Context context) {
        if (onlineConfig == null) {
            onlineConfig = new H_2();
        }
        return onlineConfig;
    }

    public boolean i(int key, boolean defaultValue) {
        return defaultValue;
    }

    public void k(EntryKey key, Map.Entry entry) {
        throw new UnsupportedOperationException("unidentified library role");
    }

    public int b(int key, int defaultValue) {
        return defaultValue;
    }

    private final List<ScreenshotFileObserver> observers = new ArrayList<>();

    /** The screenshot file watcher: seenPaths (c) holds the paths already reported, so each is reported once. */
    public H_2(LinkedHashSet<String> seenPaths) {
        this.c = seenPaths;
    }

    /** Watches the shared Screenshots directories for new files (before scoped storage). */
    @Override
    public void start(Activity activity, CaptureEventHandler eventHandler) {
        stop();
        String[] dirs = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
        for (String dir : dirs) {
            File screenshots = new File(Environment.getExternalStoragePublicDirectory(dir), "Screenshots");
            ScreenshotFileObserver observer = new ScreenshotFileObserver(this, eventHandler, screenshots.getPath());
            observer.startWatching();
            observers.add(observer);
        }
    }

    @Override
    public void stop() {
        for (ScreenshotFileObserver observer : observers) {
            observer.stopWatching();
        }
        observers.clear();
    }
}
