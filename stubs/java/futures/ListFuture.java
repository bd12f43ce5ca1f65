package futures;

import async.CancellableFuture;

/** Stand-in for CameraX's ListFuture. */
public interface ListFuture extends CancellableFuture {
}
