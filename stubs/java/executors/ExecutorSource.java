package executors;

import java.util.concurrent.Executor;

/** Stand-in for CameraXExecutors; no camera pipeline runs on this machine. */
public final class ExecutorSource {
    public static Executor callbackExecutor() {
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public static Executor serialExecutor() {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
