// Stand-in for a CameraX scheduler singleton; only INSTANCE is used.
package tasks;

public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();
}
