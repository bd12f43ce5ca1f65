package encoder;

/** Stand-in for CameraX's EncoderImpl as an error sink. */
public interface Encoder {
    void reportError(int error, String message, Throwable cause);
}
