package app.imagetask;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's CameraX: its executor. */
public class CameraRuntime {
    public Executor executor;
}
