// Stand-in for CameraX's Logger (renamed): whether a level is logged for a tag.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /**
     * Asks only Log.isLoggable; CameraX also passes every level from its minimum, debug by
     * default.
     */
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
