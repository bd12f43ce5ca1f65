package video;

/** Stand-in for CameraX's VideoEncoderSession, as far as it is released. */
public interface EncoderSession {
    void release();
}
