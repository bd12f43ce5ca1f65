package app.imagetask;

/** Stand-in for CameraX's SurfaceRequest: its dynamic range. */
public class SurfaceRequestHandle {
    public Range requestFormat;

    /** CameraX's DynamicRange, as far as YUV input is allowed. */
    public interface Range {
        boolean allowsYuv();
    }
}
