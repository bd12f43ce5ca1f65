package executor;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's DirectExecutor: runs each task on the calling thread. */
public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
