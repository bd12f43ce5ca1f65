package app.imagetask;

import android.content.Context;
import android.content.SharedPreferences;

/** The "key_app_push" preferences, and the start of push. */
public final class PrefsHolder {
    public static SharedPreferences prefs;

    private PrefsHolder() {
    }

    public static void initPush(Context context) {
    }
}
