package tasks;

import java.util.concurrent.ThreadFactory;

/** Stand-in for a library thread factory: names its threads after a prefix. */
public class TaskThreadFactory implements ThreadFactory {
    public final String name;

    public TaskThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
