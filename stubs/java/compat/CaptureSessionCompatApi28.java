package compat;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

/** Stand-in for camera2's CameraCaptureSessionCompatApi28Impl: the session it wraps. */
public class CaptureSessionCompatApi28 {
    public final CameraCaptureSession session;
    public final Handler handler;

    public CaptureSessionCompatApi28(CameraCaptureSession session, Handler handler) {
        this.session = session;
        this.handler = handler;
    }
}
