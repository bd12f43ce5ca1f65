package audio;

/** Stand-in for a CameraX AudioStream wrapper. */
public class AudioStreamHolder {
    public AudioReader reader;
}
