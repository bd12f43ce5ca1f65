package app.callback;

import android.hardware.camera2.CameraCaptureSession;

import completer.CompleterFuture;

/** Stand-in for CameraX's RequestMonitor.RequestCompleteListener: a capture callback with a completion future. */
public class RequestCompleteListener extends CameraCaptureSession.CaptureCallback {
    public final int kind;
    public CompleterFuture future;
    public j0.i_2 c;

    public RequestCompleteListener(int kind) {
        this.kind = kind;
    }
}
