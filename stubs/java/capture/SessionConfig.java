// Stand-in for CameraX's SessionConfig: its repeating capture config's callbacks and tag bundle.
package capture;

import java.util.Collection;

public final class SessionConfig {
    public CaptureConfig captureConfig;

    public static final class CaptureConfig {
        public Collection<EventListener> callbacks;
        public Object tagBundle;
    }
}
