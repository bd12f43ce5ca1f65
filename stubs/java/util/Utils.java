// Stand-in for library helpers under one renamed name: kotlin's progression end
// (ProgressionUtilKt.getProgressionLastElement) and the HeyTap SDK's app version lookup.
package util;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    public static int getProgressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
