package logging;

import android.util.Log;

/** Stand-in for a library logger: tag-only lines and category names. */
public final class Logs {
    public static void log(int priority, String tag) {
        Log.println(priority, tag, tag);
    }

    public static void warn(String tag) {
        Log.w(tag, tag);
    }

    public static String describe(int category) {
        return String.valueOf(category);
    }
}
