package encoder;

/** Stand-in for CameraX's VideoEncoderInfo. */
public interface VideoEncoderInfo {
}
