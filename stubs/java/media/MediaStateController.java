package media;

/** Stand-in for a CameraX audio-source-like controller. */
public abstract class MediaStateController {
    public boolean enabled;
    public int state;

    public abstract void update();
}
