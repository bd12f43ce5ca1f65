// Stand-in for the HeyTap push SDK's helpers naming the system push service (package and action).
package push;

import android.content.Context;

public final class PushHelper {
    private PushHelper() {
    }

    public static String getPushPackageName(Context context) {
        return "com.heytap.mcs";
    }

    public static String getServiceAction(Context context) {
        return "com.heytap.mcs.action.RECEIVE_MCS_MESSAGE";
    }
}
