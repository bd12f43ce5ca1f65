package capture;

/** Stand-in for CameraX's DeferrableSurface (another name). */
public interface ManagedSurface {
}
