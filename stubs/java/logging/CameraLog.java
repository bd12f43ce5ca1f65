// Stand-in for CameraX's Logger, under the renamed name the code uses.
package logging;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void logError(String tag) {
        Log.e(tag, "error");
    }
}
