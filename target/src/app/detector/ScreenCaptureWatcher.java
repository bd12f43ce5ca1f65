package app.detector;

import android.app.Activity;

public interface ScreenCaptureWatcher {
    void start(Activity activity, CaptureEventHandler eventHandler);

    void stop();
}
