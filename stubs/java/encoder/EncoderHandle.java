package encoder;

/** Stand-in for CameraX's Encoder. */
public interface EncoderHandle {
}
