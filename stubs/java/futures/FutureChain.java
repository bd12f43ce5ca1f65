package futures;

import async.CancellableFuture;

/** Stand-in for CameraX's FutureChain; no camera pipeline runs on this machine. */
public abstract class FutureChain implements CancellableFuture {
    public static FutureChain from(ImmediateFuture future) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
