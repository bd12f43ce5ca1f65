package threading;

import executor.DirectExecutor;

/** Stand-in for CameraXExecutors.directExecutor(). */
public final class ExecutorProvider {
    private static final DirectExecutor DIRECT = new DirectExecutor();

    public static DirectExecutor direct() {
        return DIRECT;
    }
}
