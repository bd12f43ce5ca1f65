// Stand-in for library helpers the code reaches under this name (CameraX's CameraXExecutors.mainThreadExecutor,
// Sentry's SampleRateUtils.isValidSampleRate).
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {
    }

    /** Runs each task on the main thread's looper. */
    public static Executor mainExecutor() {
        // New executor per call, post failures ignored; CameraX's is shared and throws
        // RejectedExecutionException.
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /** Sentry's SampleRateUtils.isValidSampleRate: null passes only when allowed, else 0..1. */
    public static boolean isValidSampleRate(Double rate, boolean allowNull) {
        if (rate == null) {
            return allowNull;
        }
        return !rate.isNaN() && rate >= 0.0 && rate <= 1.0;
    }
}
