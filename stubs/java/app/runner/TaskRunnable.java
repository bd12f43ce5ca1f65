// Stand-in for an R8-merged Runnable (renamed), chosen by kind. Kind 22 is HMS Tasks.callInBackground:
// runs the callable and completes the future with its result or failure.
package app.runner;

import app.tasks.TaskFuture;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final TaskFuture future;
    public final Callable<?> callable;

    public TaskRunnable(int kind, TaskFuture future, Callable<?> callable) {
        this.kind = kind;
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        // Every kind runs the callable; the merged Runnable switches on kind.
        try {
            future.complete(callable.call());
        } catch (Exception e) {
            future.fail(e);
        }
    }
}
