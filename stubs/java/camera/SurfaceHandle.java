package camera;

/** Stand-in for CameraX's DeferrableSurface: a surface that can be closed. */
public interface SurfaceHandle {
    void close();
}
