package logging;

import android.util.Log;

/** Stand-in for CameraX's Logger.isLogLevelEnabled (another name). */
public final class CameraLog {
    /**
     * Asks only Log.isLoggable; CameraX also passes every level from its minimum, debug by
     * default.
     */
    public static boolean isLoggable(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }

    public static void logError(String tag) {
        Log.e(tag, "error");
    }
}
