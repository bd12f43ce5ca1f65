package completion;

import async.CancellableFuture;

/** Stand-in for the ListenableFuture that CallbackToFutureAdapter.getFuture returns. */
public interface CompletionFuture extends CancellableFuture {
}
