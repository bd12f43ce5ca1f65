// Stand-in for CameraX's CameraCaptureResultImageInfo: the capture result an image is matched with.
package metadata;

import capture.EventData;

public final class CapturedResult {
    public final EventData result;

    public CapturedResult(EventData result) {
        this.result = result;
    }
}
