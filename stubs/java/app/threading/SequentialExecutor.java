// Stand-in for CameraX's SequentialExecutor.
package app.threading;

import java.util.concurrent.Executor;

public interface SequentialExecutor extends Executor {
}
