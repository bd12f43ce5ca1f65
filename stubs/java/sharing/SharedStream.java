package sharing;

/** Stand-in for CameraX's StreamSharing. */
public class SharedStream {
}
