package video;

/** Stand-in for a CameraX Recorder lambda holder: owner is the recorder. */
public class PermissionCallback {
    public VideoRecorder owner;
}
