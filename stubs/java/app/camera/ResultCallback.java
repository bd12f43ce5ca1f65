// Stand-in for a CameraX result callback (the image-available listener hop): called with the result.
package app.camera;

public interface ResultCallback {
    void onResult(Object result);
}
