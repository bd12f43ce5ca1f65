package app.detector;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityScreenCaptureWatcher implements ScreenCaptureWatcher, Activity.ScreenCaptureCallback {
    public WeakReference activityRef;
    public CaptureEventHandler callback;

    @Override
    public void start(Activity activity, CaptureEventHandler eventHandler) {
        activity.registerScreenCaptureCallback(activity.getMainExecutor(), this);
        this.activityRef = new WeakReference(activity);
        this.callback = eventHandler;
    }

    @Override
    public void stop() {
        Activity activity;
        if (this.activityRef != null && (activity = (Activity) this.activityRef.get()) != null) {
            activity.unregisterScreenCaptureCallback(this);
        }
    }

    public void onScreenCaptured() {
        if (this.callback != null) {
            this.callback.invoke(new ScreenCaptureEvent(null, Long.valueOf(System.currentTimeMillis())));
        }
    }
}
