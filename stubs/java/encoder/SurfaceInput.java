package encoder;

/** Stand-in for CameraX's EncoderImpl.SurfaceInput. */
public class SurfaceInput extends EncoderInput {
}
