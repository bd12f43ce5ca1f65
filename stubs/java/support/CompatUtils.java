// Stand-in for R8-merged statics (renamed): pigeon's wrapError.
package support;

import android.util.Log;

import java.util.Arrays;

public final class CompatUtils {
    private CompatUtils() {
    }

    /** Pigeon's error reply: class name, text, and cause with stack trace. */
    public static Object wrapError(Throwable error) {
        // Pigeon's own wrapError sends a FlutterError's code, message and details instead.
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }
}
