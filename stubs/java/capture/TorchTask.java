package capture;

/** Stand-in for CameraX's Camera2CapturePipeline.TorchTask (only its mode is read). */
public final class TorchTask {
    public static int MODE;
}
