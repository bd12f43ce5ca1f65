// Stand-in for an R8-merged CameraX Runnable (renamed), chosen by kind. Its action for kind 1 (a
// capture session's 2-second timeout) is not known here, and nothing in the app schedules it.
package executor;

public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public TaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
