// Stand-in for a renamed MiPush class: here the SDK's online configuration (c(Context) is its
// instance, i(key, default) reads a boolean switch, b(key, default) an int). This machine has no
// config server, so every switch has its default value. (Context, String) is the AGConnect
// plugin's default crypto for a plugin id, merged into the same class. The app's own screenshot
// file watcher (a ScreenCaptureWatcher) is merged into it too: c holds the paths already reported.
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

public class H_2 implements ScreenCaptureWatcher {
    private static H_2 onlineConfig;
    public Context context;
    public String pluginId;

    public H_2() {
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

    public int b(int key, int defaultValue) {
        return defaultValue;
    }

    /** The file watcher's paths already reported, so a file is reported once. */
    public final LinkedHashSet<String> c = new LinkedHashSet<>();
    private final List<ScreenshotFileObserver> observers = new ArrayList<>();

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
