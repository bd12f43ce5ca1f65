// Stand-in for the AGConnect resource reader: the string resource <prefix><id>_<key> of the
// app, or null when there is none.
package support;

import android.content.Context;

public final class ConfigReader {
    public static String readConfig(Context context, String id, String prefix, String key) {
        int resId = context.getResources().getIdentifier(prefix + id + "_" + key, "string", context.getPackageName());
        return resId == 0 ? null : context.getString(resId);
    }
}
