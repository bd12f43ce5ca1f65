package tasks;

import java.util.concurrent.ThreadFactory;

/** Stand-in for a library thread factory. */
public class TaskThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
