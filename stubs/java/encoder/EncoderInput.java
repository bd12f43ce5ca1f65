package encoder;

/** Stand-in for CameraX's EncoderImpl input base: its encoder. */
public class EncoderInput {
    public MediaEncoder encoder;
}
