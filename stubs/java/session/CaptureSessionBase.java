package session;

/** Stand-in for camera2's SynchronizedCaptureSessionBaseImpl. */
public class CaptureSessionBase {
}
