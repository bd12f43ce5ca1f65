package app.adapter;

import android.content.Context;

/** Stand-in for the MiPush SDK job scheduler; the MiPush service does not run on this machine. */
public final class TaskScheduler {
    private static TaskScheduler instance;

    public static synchronized TaskScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public void schedule(PingTask task, int delay) {
        throw new UnsupportedOperationException("no MiPush service here");
    }
}
