// Stand-in for a CameraX use case as the virtual camera fans results out to it: its session config.
package app.imagetask;

import capture.SessionConfig;

public final class CaptureTarget {
    public SessionConfig sessionConfig;
}
