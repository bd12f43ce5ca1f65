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
        if (instance == null) {
            instance = new PushConfigHolder(context.getApplicationContext());
        }
        return instance;
    }
}
