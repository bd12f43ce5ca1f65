// Stand-in for a CameraX DeferrableSurface as held by a capture session.
package surfaces;

public interface SurfaceHandle {
    void release();
}
