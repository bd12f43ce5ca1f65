// Stand-in for CameraX's Futures callback listener: the done future whose value it reads.
package app.camera;

import java.util.concurrent.ExecutionException;

public interface TaskWrapper {
    Source getSource();

    interface Source {
        Object getValue() throws ExecutionException, InterruptedException;
    }
}
