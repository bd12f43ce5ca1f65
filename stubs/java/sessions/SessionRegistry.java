// Stand-in for CameraX's CaptureSessionRepository: the sessions open and closing on a camera.
package sessions;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class SessionRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet<Object> closingSessions = new LinkedHashSet<>();

    public abstract List snapshotSessions();
}
