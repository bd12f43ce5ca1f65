package futures;

import java.util.Collection;
import java.util.concurrent.Executor;

import async.CancellableFuture;

/** Stand-in for CameraX's Futures; no camera pipeline runs on this machine. */
public final class Futures {
    public static ListFuture allAsList(Collection futures) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public static CancellableFuture transform(ListFuture input, AsyncTransform function, Executor executor) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public static CancellableFuture nonCancellationPropagating(CancellableFuture future) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
