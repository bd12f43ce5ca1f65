package capture;

/** Stand-in for CameraX's Camera2CapturePipeline.AePreCaptureTask (only its mode is read). */
public final class CaptureTask {
    public static int MODE;
}
