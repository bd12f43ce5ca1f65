package E;

/** Stand-in for CameraX's ImageCaptureException (renamed). */
public class Z_2 extends Exception {
    /**
     * Unlike CameraX's ImageCaptureException, this takes and keeps no image-capture error code,
     * only the message and cause.
     */
    public Z_2(String message, Throwable cause) {
        super(message, cause);
    }
}
