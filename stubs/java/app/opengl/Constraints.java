// Stand-in for CameraX's GLUtils checks: the renderer's initialized state, and being on its GL thread.
package app.opengl;

import androidx.core.util.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Constraints {
    private Constraints() {
    }

    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        Preconditions.checkState(initialized.get() == expected, expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
    }

    public static void checkThread(Thread glThread) {
        Preconditions.checkState(glThread == Thread.currentThread(), "Method call must be called on the GL thread.");
    }
}
