package G;

/** Stand-in for CameraX's ImageReaderProxy (renamed): k is acquireNextImage. */
public interface j0_2 {
    E.p0_2 acquireLatestImage();

    E.p0_2 k();
}
