package encoder;

/** Stand-in for CameraX's VideoEncoderConfig. */
public interface EncoderSpec {
}
