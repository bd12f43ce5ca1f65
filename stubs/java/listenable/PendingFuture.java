package listenable;

import async.CancellableFuture;
import async.PendingResult;

/** Stand-in for Guava's ListenableFuture (another name). */
public interface PendingFuture extends CancellableFuture, PendingResult {
}
