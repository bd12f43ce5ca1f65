package log;

import android.util.Log;

/** Stand-in for CameraX's Logger.isLogLevelEnabled. */
public final class LogUtil {
    /**
     * Asks only Log.isLoggable; CameraX also passes every level from its minimum, debug by
     * default.
     */
    public static boolean isLoggable(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }
}
