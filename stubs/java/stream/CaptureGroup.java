// Stand-in for CameraX's VirtualCameraAdapter: the child use cases (app.imagetask.CaptureTarget) it fans results out to.
package stream;

import java.util.Collection;

public final class CaptureGroup {
    public Collection members;
}
