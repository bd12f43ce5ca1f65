// Stand-in for MiPushClient, under its renamed name: the context it keeps, its argument checks and
// setAcceptTime (here setPushTime(endHour, endMinute, context, category): messages are accepted
// from 00:00 to that time, so 0:00 turns push off and 23:59 on).
package pushclient;

import android.content.Context;

public final class PushClient {
    public static Context appContext;

    private PushClient() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("param " + name + " is not nullable");
        }
    }

    public static void setPushTime(int endHour, int endMinute, Context context, String category) {
        context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit()
                .putString("accept_time", "0:0-" + endHour + ":" + endMinute).apply();
    }
}
