package util;

import android.util.Log;

import java.util.Objects;

/** Stand-in for a library's Logger and Objects helpers (tag-only log lines, null checks). */
public final class Utils {
    public static void log(int priority, String tag) {
        Log.println(priority, tag, tag);
    }

    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
