// Stand-in for MiPush's MyLog, under the renamed name the code uses. Nothing started by the app reaches it.
package pushlog;

import android.util.Log;

public final class PushLog {
    private PushLog() {
    }

    public static void verbose(String message) {
        Log.v("MiPush", message);
    }

    public static void info(String message) {
        Log.i("MiPush", message);
    }
}
