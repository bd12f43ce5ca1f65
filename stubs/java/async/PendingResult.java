// Stand-in for CameraX's ListenableFuture (a name only), under the renamed name the code uses.
package async;

public interface PendingResult {
}
