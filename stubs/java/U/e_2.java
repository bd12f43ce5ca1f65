// Stand-in for R8-merged library statics: x is Sentry's requireNonNull, u is CameraX's log
// level check for a tag.
package U;

import android.util.Log;

public final class e_2 {
    public static Object x(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }

    public static boolean u(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
