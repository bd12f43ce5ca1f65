/*
 * Receives tokens and messages after push starts with the process and writes each to logcat under
 * the PushInit tag.
 */
package startup;

import android.content.Context;
import android.util.Log;

import message.PushMessage;

/** The callback App registers when push starts with the process (id 1): it logs what arrives. */
public final class PushInitCallback {
    public final int id;
    public final Context context;

    /**
     * The id and context are only stored; the callbacks below read neither.
     */
    public PushInitCallback(int id, Context context) {
        this.id = id;
        this.context = context;
    }

    public void onToken(String token) {
        // The line always starts with "push token ", and a null token prints as "push token null".
        Log.i("PushInit", "push token " + token);
    }

    public void onMessage(PushMessage message) {
        // The message is rendered through PushMessage.toString, which gives its JSON.
        Log.i("PushInit", "push message " + message);
    }
}
