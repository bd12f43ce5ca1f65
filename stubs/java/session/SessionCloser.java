package session;

import listenable.PendingFuture;

/** Stand-in for a camera2 capture-session closer. */
public abstract class SessionCloser {
    public abstract void prepare();

    public abstract PendingFuture releaseFuture();
}
