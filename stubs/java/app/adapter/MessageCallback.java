// Stand-in for Guava's FutureCallback as CameraX uses it (renamed).
package app.adapter;

public interface MessageCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
