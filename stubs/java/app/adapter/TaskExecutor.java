// Stand-in for MiPush's job scheduler, under its renamed name: jobs run on its one worker thread,
// after the delay in seconds.
package app.adapter;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static TaskExecutor instance;

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "mipush-job");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutor() {
    }

    public static synchronized TaskExecutor getInstance(Context context) {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public boolean execute(Runnable job, int delaySeconds) {
        worker.schedule(job, delaySeconds, TimeUnit.SECONDS);
        return true;
    }
}
