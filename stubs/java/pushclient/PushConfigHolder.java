// Stand-in for MiPush's holder of the PushConfiguration, under its renamed name.
package pushclient;

import android.content.Context;

public final class PushConfigHolder {
    private static PushConfigHolder instance;

    public final Context context;
    public Object config;

    private PushConfigHolder(Context context) {
        this.context = context;
    }

    public static synchronized PushConfigHolder getInstance(Context context) {
        // One per application (a test's or a launcher's new application gets its own).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushConfigHolder(context.getApplicationContext());
        }
        return instance;
    }
}
