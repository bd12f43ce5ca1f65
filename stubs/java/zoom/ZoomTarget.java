package zoom;

/** Stand-in for CameraX's ZoomState. */
public class ZoomTarget {
}
