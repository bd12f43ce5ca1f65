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

    /** Asks the user for the permissions; the result comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The image-compress plugin's log: printed only while its showLog is on. */
    public static void log(String message) {
        if (com.fluttercandies.flutter_image_compress.ImageCompressPlugin.showLog) {
            android.util.Log.i("flutter_image_compress", message);
        }
    }
}
