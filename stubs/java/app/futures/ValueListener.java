// Stand-in for CameraX's CallbackToFutureAdapter.Completer: completes the future with a value or a failure.
package app.futures;

public interface ValueListener<T> {
    void complete(T value);

    void fail(Throwable failure);
}
