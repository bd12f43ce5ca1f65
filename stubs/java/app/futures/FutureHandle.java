// Stand-in for a CameraX ListenableFuture as the timeout cancels it.
package app.futures;

public interface FutureHandle {
    boolean cancel(boolean mayInterruptIfRunning);
}
