package completion;

/** Stand-in for CameraX's CallbackToFutureAdapter.Completer. */
public interface Completer {
    boolean set(Object value);

    boolean setException(Throwable t);
}
