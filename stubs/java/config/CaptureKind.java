package config;

/** Stand-in for CameraX's UseCaseConfigFactory.CaptureType. */
public enum CaptureKind {
    IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, METERING_REPEATING
}
