// Stand-in for library helpers the code reaches under this name (CameraX's CameraXExecutors.mainThreadExecutor).
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {
    }

    /** Runs each task on the main thread's looper. */
    public static Executor mainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
