package futures;

/** Stand-in for CameraX's CallbackToFutureAdapter.Resolver (another name). */
public interface PendingResultBinder {
    Object bind(PendingResult completer);
}
