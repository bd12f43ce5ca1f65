package async;

/** Stand-in for Guava's ListenableFuture as far as it is cancelled. */
public interface CancellableFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
