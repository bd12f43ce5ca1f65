package provider;

/** Stand-in for CameraX's ProcessCameraProvider: its lock. */
public class ProviderHost {
    public final Object lock = new Object();
}
