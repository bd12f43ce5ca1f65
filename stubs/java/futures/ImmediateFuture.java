package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import async.CancellableFuture;

import listenable.PendingFuture;

/** Stand-in for CameraX's ImmediateFuture: a future already done with a value or a failure. */
public class ImmediateFuture implements CancellableFuture, PendingFuture {
    public static final ImmediateFuture NULL_RESULT = new ImmediateFuture(0, null, null);
    public final int kind;
    public final Object value;
    public final Throwable error;

    public ImmediateFuture(int kind, Throwable error) {
        this(kind, null, error);
    }

    public ImmediateFuture(int kind, Object value, Throwable error) {
        this.kind = kind;
        this.value = value;
        this.error = error;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
