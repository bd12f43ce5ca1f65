package futures;

import java.util.List;
import java.util.concurrent.Executor;

import async.CancellableFuture;
import completion.CompletionFuture;
import listenable.PendingFuture;

/** Stand-in for CameraX's Futures (another name); no camera pipeline runs on this machine. */
public final class FutureUtils {
    public static void addCallback(CancellableFuture future, FutureCallback callback, Executor executor) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public static concurrent.PendingResult nonCancellable(CompletionFuture future) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public static CancellableFuture transform(FutureChain chain, K.a_2 function, Executor executor) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public static PendingFuture wrap(CancellableFuture future) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public static ImmediateFuture immediate(List value) {
        return new ImmediateFuture(0, value, null);
    }
}
