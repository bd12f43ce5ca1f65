package concurrent;

import completion.CompletionFuture;

/** Stand-in for CameraX's CallbackToFutureAdapter; no camera pipeline runs on this machine. */
public final class FutureHelper {
    /**
     * Always throws, unlike CallbackToFutureAdapter.getFuture, which runs the resolver and returns
     * its future.
     */
    public static CompletionFuture toFuture(j0.j_2 resolver) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
