package util;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

/**
 * Stand-in for a library's Logger and Objects helpers (tag-only log lines, null checks) and the
 * HeyTap SDK's app version lookup.
 */
public final class Utils {
    public static void log(int priority, String tag) {
        Log.println(priority, tag, tag);
    }

    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }

    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
