package futures;

/** Stand-in for CameraX's CallbackToFutureAdapter.Completer, as far as it is failed. */
public interface PendingResult {
    boolean fail(Throwable t);
}
