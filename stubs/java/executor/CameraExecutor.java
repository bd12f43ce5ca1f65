// Stand-in for a renamed CameraX executor holder: scheduler runs delayed camera tasks.
package executor;

import java.util.concurrent.ScheduledExecutorService;

public class CameraExecutor {
    public final ScheduledExecutorService scheduler;

    public CameraExecutor(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
