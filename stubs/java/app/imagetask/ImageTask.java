package app.imagetask;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for an unidentified CameraX state holder: a pending state applied once. */
public abstract class ImageTask {
    public final AtomicReference<Integer> pendingState = new AtomicReference<>();

    public abstract int getState();

    public abstract void applyState();
}
