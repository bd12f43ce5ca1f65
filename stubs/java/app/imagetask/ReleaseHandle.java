package app.imagetask;

/** Stand-in for a CameraX release handle. */
public interface ReleaseHandle {
    void release();
}
