package geometry;

import android.os.Handler;
import android.os.Looper;

import session.AppSession;

/** The accessors of the one push session; every name returns the same instance. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static AppSession getSession() {
        return (AppSession) AppSession.logger.getValue();
    }

    public static AppSession getAppSession() {
        return getSession();
    }

    public static AppSession getCurrent() {
        return getSession();
    }

    public static AppSession current() {
        return getSession();
    }

    /** A handler on the main thread, where callbacks are posted. */
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
