package app.imagetask;

import java.util.concurrent.Executor;

/** Stand-in for an unidentified CameraX target attached on the main thread. */
public interface CaptureTask {
    void attach(Executor executor, Object holder, Object first, Object second);
}
