package concurrent;

import async.CancellableFuture;

/** Stand-in for Guava's ListenableFuture (another name). */
public interface PendingResult extends CancellableFuture {
}
