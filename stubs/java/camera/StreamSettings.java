package camera;

/** Stand-in for CameraX's Timebase. */
public interface StreamSettings {
}
