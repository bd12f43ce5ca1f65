package futures;

import listenable.PendingFuture;

/** Stand-in for CameraX's AsyncFunction. */
public interface AsyncTransform {
    PendingFuture apply(Object input);
}
