package adapter;

import completion.FutureResolver;
import listenable.PendingFuture;

/** Stand-in for CameraX's CallbackToFutureAdapter.getFuture; no camera pipeline runs on this machine. */
public final class FutureFactory {
    public static PendingFuture fromResolver(FutureResolver resolver) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
