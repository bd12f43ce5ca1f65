// Stand-in for a CameraX resource pool bound to its task scheduler; only its constructor is used.
package core;

import tasks.TaskScheduler;

public final class PooledResource {
    public final TaskScheduler scheduler;

    public PooledResource(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
