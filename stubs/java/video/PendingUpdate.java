package video;

/** Stand-in for CameraX's CameraCaptureCallback. */
public interface PendingUpdate {
}
