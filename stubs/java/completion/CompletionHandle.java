package completion;

import async.CancellableFuture;

/** Stand-in for CameraX's screen-flash completion future. */
public interface CompletionHandle extends CancellableFuture {
}
