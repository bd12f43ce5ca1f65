package a;

import java.util.concurrent.Executor;

/** Stand-in for CameraXExecutors (renamed); no camera pipeline runs on this machine. */
public final class a_2 {
    public static Executor s() {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
