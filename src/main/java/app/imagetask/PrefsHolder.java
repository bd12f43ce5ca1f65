/*
 * Keeps the push preferences and starts push. initialize records that push was turned on and calls
 * initPush, which picks the session's vendor manager once per process and then asks it for a
 * token. The permission request and the log gate are separate helpers that share no state with the
 * push code.
 */
package app.imagetask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.pelrofen.push.hw.HwPushManager;
import com.pelrofen.push.oppo.OppoPushManager;
import com.pelrofen.push.vivo.VivoPushManager;
import com.pelrofen.push.xm.XmPushManager;

import geometry.AppContextHolder;

import pushbase.BasePushManager;

import session.AppSession;

/** The "key_app_push" preferences, and the start of push. */
public final class PrefsHolder {
    /**
     * Opened only by initialize, so it stays null until initialize has run at least once in the
     * process.
     */
    public static SharedPreferences prefs;

    private PrefsHolder() {
    }

    /**
     * Dart turned push on: "push_init" is stored, so the next process starts push by itself
     * (App.onCreate), and push starts now.
     */
    public static void initialize(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("key_app_push", Context.MODE_PRIVATE);
        }
        // apply writes to disk in the background, while the flag is visible to this process at
        // once.
        prefs.edit().putBoolean("push_init", true).apply();
        initPush(context);
    }

    /**
     * The first manager whose isSupportDevice holds becomes the session's push manager and is
     * initialised; a device no vendor supports leaves push off. A manager already chosen in this
     * process is kept. Then the token is refreshed, on the main thread's next turn, so a listener
     * the caller adds right after (PluginMessageHandler adds Dart's) hears it too.
     */
    public static void initPush(Context context) {
        AppSession session = AppContextHolder.getSession();
        if (session.pushManager == null) {
            // The array order is the priority: when several managers report support, the first
            // wins, and the ones not chosen are only constructed, never initialised.
            BasePushManager[] managers = {new HwPushManager(context), new OppoPushManager(context), new VivoPushManager(context), new XmPushManager(context)};
            for (BasePushManager manager : managers) {
                if (manager.isSupportDevice()) {
                    session.pushManager = manager;
                    manager.init();
                    break;
                }
            }
        }
        final BasePushManager pushManager = session.pushManager;
        if (pushManager != null) {
            // Posting instead of calling delays refreshToken to a later turn of the main loop;
            // when initPush runs on the main thread, everything the caller does after it returns
            // comes first.
            new Handler(Looper.getMainLooper()).post(pushManager::refreshToken);
        }
    }

    /** Asks the user for the permissions; the result comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The image-compress plugin's log: printed only while its showLog is on. */
    public static void log(String message) {
        // showLog is read on every call, so switching it on takes effect from the next message.
        if (com.fluttercandies.flutter_image_compress.ImageCompressPlugin.showLog) {
            android.util.Log.i("flutter_image_compress", message);
        }
    }
}
