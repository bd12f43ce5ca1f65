// Stand-in for CameraX Futures.immediateFuture: a result that is already complete.
package futures;

import async.PendingResult;
import java.util.concurrent.CompletableFuture;

public final class FutureFactory {
    public static PendingResult immediate(Object value) {
        Done done = new Done();
        done.complete(value);
        return done;
    }

    static final class Done extends CompletableFuture<Object> implements PendingResult {
    }
}
