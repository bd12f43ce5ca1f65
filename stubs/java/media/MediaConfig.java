package media;

/** Stand-in for CameraX's MediaSpec. */
public interface MediaConfig {
}
