package futures;

import concurrent.PendingResult;

/** Stand-in for CameraX's ImmediateFuture.FailureImmediateFuture: a future failed from the start. */
public class FailedFuture implements PendingResult {
    public final int kind;
    public final Throwable error;

    public FailedFuture(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}
