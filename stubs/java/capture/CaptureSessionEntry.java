// Stand-in for a CameraX capture session entry: its lock, the surfaces it holds, its pending
// close and the registry it belongs to.
package capture;

import java.util.List;
import sessions.SessionRegistry;

public class CaptureSessionEntry {
    public final Object lock = new Object();
    public List surfaces;
    public PendingClose pendingClose;
    public SessionRegistry registry;

    public interface PendingClose {
        void cancel();
    }
}
