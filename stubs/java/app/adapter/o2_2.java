// Stand-in for the MiPush SDK's device check: f(context) is whether the screen is on.
package app.adapter;

import android.content.Context;
import android.os.PowerManager;

public final class o2_2 {
    public static boolean f(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isInteractive();
    }
}
