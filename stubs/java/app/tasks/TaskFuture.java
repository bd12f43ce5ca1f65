// Stand-in for HMS TaskCompletionSource (renamed): completes its future.
package app.tasks;

import app.taskimpl.AwaitableImpl;

public final class TaskFuture {
    public final AwaitableImpl future = new AwaitableImpl();

    public void complete(Object value) {
        future.finish(true, value, null);
    }

    public void fail(Exception failure) {
        future.finish(false, null, failure);
    }
}
