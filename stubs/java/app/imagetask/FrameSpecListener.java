package app.imagetask;

/** Stand-in for CameraX's SurfaceRequest.TransformationInfoListener. */
public interface FrameSpecListener {
    void applyFrameFormat(FrameSpec spec);
}
