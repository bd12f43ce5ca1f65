package app.imagetask;

/** Stand-in for CameraX's SurfaceRequest: isHandled is isServiced, decline is willNotProvideSurface. */
public interface SurfaceTarget {
    boolean isHandled();

    void decline();
}
