package common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/** Stand-in for CameraXExecutors.mainThreadExecutor and a tracker's debug log. */
public final class Helpers {
    /**
     * A new Handler-backed Executor on each call; CameraX returns one shared
     * ScheduledExecutorService.
     */
    public static Executor mainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public static void debug(String format, Object[] args) {
        Log.d("Tracker", String.format(format, args));
    }
}
