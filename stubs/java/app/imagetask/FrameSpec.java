package app.imagetask;

/** Stand-in for CameraX's SurfaceRequest.TransformationInfo: whether YUV input is possible. */
public class FrameSpec {
    public boolean yuvCapable;
}
