// Stand-in for CameraX's FutureCallback (onFailure is C).
package K;

public interface c_2 {
    void onSuccess(Object result);

    void C(Throwable throwable);
}
