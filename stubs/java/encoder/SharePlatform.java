package encoder;

/** Stand-in for CameraX's EncoderCallback. */
public interface SharePlatform {
    void onError(EncodeError error);
}
