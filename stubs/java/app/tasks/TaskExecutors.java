// Stand-in for HMS TaskExecutors (renamed): dispatcher runs listeners at once, executor runs work
// in the background.
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();

    public final Executor dispatcher = Runnable::run;
    public final Executor executor = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }
}
