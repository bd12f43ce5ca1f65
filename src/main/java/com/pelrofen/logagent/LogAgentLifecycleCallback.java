/*
 * Counts started activities to tell when the whole app leaves the foreground and when it comes
 * back. The count rises in onActivityStarted and falls in onActivityStopped; reaching zero marks
 * the app as in the background, and the next start from zero renews the log session. The other
 * callbacks do nothing.
 */
package com.pelrofen.logagent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Starts a new log session (a new session id, the sequence back at 0) when the app comes back to
 * the foreground after all its activities were stopped.
 */
public class LogAgentLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private int started;
    private boolean inBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        // The very first start does not renew, since inBackground starts false; e.g. start, stop,
        // start renews once, on the second start.
        if (started++ == 0 && inBackground) {
            inBackground = false;
            LogAgentHelper.replaceSessionIdV();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // An activity started before this callback was registered is not counted.
        if (started > 0 && --started == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
