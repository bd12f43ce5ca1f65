package futures;

/** Stand-in for CameraX's FutureCallback. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
