package capture;

/** Stand-in for CameraX's DeferrableSurface.SurfaceClosedException. */
public class SurfaceClosedException extends Exception {
    public final ManagedSurface surface;

    public SurfaceClosedException(ManagedSurface surface, String message) {
        super(message);
        this.surface = surface;
    }
}
