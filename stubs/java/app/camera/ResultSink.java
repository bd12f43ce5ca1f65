// Stand-in for CameraX's FutureCallback: the future's value or its failure.
package app.camera;

public interface ResultSink {
    void onSuccess(Object value);

    void onFailure(Throwable failure);
}
