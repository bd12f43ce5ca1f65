package listenable;

import async.CancellableFuture;

/** Stand-in for Guava's ListenableFuture (another name). */
public interface PendingFuture extends CancellableFuture {
}
