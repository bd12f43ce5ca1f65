package capture;

/** Stand-in for CameraX's CaptureConfig: its options and the JPEG quality and rotation option ids. */
public class CaptureSettings {
    public static final Object OPTION_QUALITY = "camerax.core.captureConfig.jpegQuality";
    public static final Object OPTION_ROTATION = "camerax.core.captureConfig.rotation";
    public Options options;

    /** A config: retrieveOption throws IllegalArgumentException for a missing option. */
    public interface Options {
        Object retrieveOption(Object option);
    }
}
