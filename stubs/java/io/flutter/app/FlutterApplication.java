// Stand-in for the Flutter embedding's FlutterApplication (the engine is a host this machine lacks).
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
