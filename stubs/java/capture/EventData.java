// Stand-in for CameraX's CameraCaptureResult: the result's sensor timestamp.
package capture;

public interface EventData {
    long getTimestamp();
}
