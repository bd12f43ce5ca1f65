package app.adapter;

import android.content.Context;
import android.os.PowerManager;

/** Stand-in for a MiPush SDK device helper: whether the screen is on. */
public final class DeviceStatus {
    public static boolean isActive(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isInteractive();
    }
}
