// Stand-in for the HMS success/failure listener wrappers (renamed): kind 1 hears success, kind 0
// failure, and each releases the waiting latch the holder keeps.
package app.taskimpl;

import app.adapter.TypedHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class ResultListener {
    public final Executor dispatcher;
    public final TypedHolder holder;
    public final int kind;

    public ResultListener(Executor dispatcher, TypedHolder holder, int kind) {
        this.dispatcher = dispatcher;
        this.holder = holder;
        this.kind = kind;
    }

    void dispatch(AwaitableImpl task) {
        if (task.isSuccess() == (kind == 1)) {
            dispatcher.execute(() -> ((CountDownLatch) holder.value).countDown());
        }
    }
}
