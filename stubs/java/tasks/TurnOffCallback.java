package tasks;

/** Stand-in for CameraX's EncoderFactory. */
public interface TurnOffCallback {
}
