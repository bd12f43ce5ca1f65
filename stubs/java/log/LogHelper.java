// Stand-in for MiPush's logger (MyLog), under its renamed name.
package log;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void log(String message) {
        Log.i("MiPush", message);
    }
}
