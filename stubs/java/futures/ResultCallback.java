// Stand-in for CameraX's FutureCallback as named here (onFailure is releaseResources).
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void releaseResources(Throwable cause);
}
