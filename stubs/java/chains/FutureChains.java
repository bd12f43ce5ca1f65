package chains;

import java.util.concurrent.Executor;

import async.CancellableFuture;

/** Stand-in for CameraX's FutureChain; no camera pipeline runs on this machine. */
public abstract class FutureChains {
    public static FutureChains from(CancellableFuture future) {
        // Always throws, unlike CameraX's FutureChain.from, which wraps the given future.
        throw new UnsupportedOperationException("no camera pipeline here");
    }

    public abstract void whenComplete(Runnable listener, Executor executor);
}
