// Stand-in for a CameraX merged Runnable; only its kind-4 role is named, and its body is not in the project, so running it fails.
package tasks;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;

    public DeferredTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("CameraX step " + kind + " is not part of this build");
    }
}
