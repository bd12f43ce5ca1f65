// Stand-in for MiPush's app info store (com.xiaomi.mipush.sdk.b), under its renamed name: the
// registration record, kept in the "mipush" preferences as the SDK keeps it.
package pushclient;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegInfoStore {
    private static RegInfoStore instance;

    private final Context context;
    private final SharedPreferences prefs;
    public final RegInfo info = new RegInfo();

    private RegInfoStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        info.appId = prefs.getString("appId", null);
        info.regId = prefs.getString("regId", null);
    }

    public static synchronized RegInfoStore getInstance(Context context) {
        // One per application (a test's or a launcher's new application gets its own).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RegInfoStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void save(String appId, String regId) {
        info.appId = appId;
        info.regId = regId;
        prefs.edit().putString("appId", appId).putString("regId", regId).apply();
    }
}
