package G;

/** Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (renamed). */
public interface i0_2 {
    void a(j0_2 reader);
}
