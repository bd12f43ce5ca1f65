package config;

/** Stand-in for CameraX's Config: each option is passed to the matcher. */
public interface PendingPermissionRequest {
    void forEachOption(Object matcher);
}
