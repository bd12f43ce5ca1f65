package F;

import E.Z_2;

/** Stand-in for CameraX's TakePictureManager.CaptureError (renamed). */
public class e_2 {
    public final int requestId;
    public final Z_2 exception;

    public e_2(int requestId, Z_2 exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
