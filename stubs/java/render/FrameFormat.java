package render;

/** Stand-in for CameraX's GlRenderer.InputFormat. */
public enum FrameFormat {
    UNKNOWN, DEFAULT, YUV
}
