// Stand-in for CameraX's TakePictureManager: the requests not yet taken.
package app.capture;

import java.util.Collection;

public interface CaptureTracker {
    Collection<CaptureRequest> getPendingRequests();
}
