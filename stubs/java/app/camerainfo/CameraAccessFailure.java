// Stand-in for CameraX's CameraAccessExceptionCompat (renamed).
package app.camerainfo;

public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(Throwable cause) {
        super(cause);
    }
}
