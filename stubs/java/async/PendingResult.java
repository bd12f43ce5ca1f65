// Stand-in for the ListenableFuture type CameraX hands back from its future helpers.
package async;

import java.util.concurrent.Future;

public interface PendingResult extends Future<Object> {
}
