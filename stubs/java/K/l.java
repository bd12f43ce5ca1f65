// Stand-in for CameraX's Futures: a adds a callback run on the executor when the future ends;
// f gives a future whose cancellation does not reach the source.
package K;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class l {
    public static void a(CompletableFuture<?> future, futures.FutureCallback callback, Executor executor) {
        future.whenCompleteAsync((result, failure) -> {
            if (failure == null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(failure);
            }
        }, executor);
    }

    public static CompletableFuture<?> f(CompletableFuture<?> future) {
        return future.thenApply(result -> result);
    }
}
