package camera;

/** Stand-in for CameraX's SessionConfig.Builder. */
public class MainSurfaceRegistry extends SurfaceRegistry {
}
