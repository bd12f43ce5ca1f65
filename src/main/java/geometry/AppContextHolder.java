/*
 * Gives push code process-wide access to the single AppSession and to the main thread's looper.
 */
package geometry;

import android.os.Handler;
import android.os.Looper;

import session.AppSession;

/** The accessor of the one push session. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static AppSession getSession() {
        // The lazy returns AppSession.instance, so every call yields the same session.
        return (AppSession) AppSession.lazyInstance.getValue();
    }

    /** A handler on the main thread, where callbacks are posted. */
    public static Handler getHandler() {
        // Each call builds a new Handler; all of them post to the one main looper.
        return new Handler(Looper.getMainLooper());
    }
}
