package executors;

import java.util.concurrent.Executor;

/** Stand-in for a CameraX camera executor. */
public interface OrderedTaskExecutor extends Executor {
}
