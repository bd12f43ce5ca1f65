// Stand-in for CameraX's CameraCaptureCallback: both callbacks do nothing unless overridden.
package capture;

public abstract class EventListener {
    public void onError(int errorCode) {
    }

    public void onEvent(int event, EventData data) {
    }
}
