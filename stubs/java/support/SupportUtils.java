package support;

import completion.CompletionFuture;
import completion.FutureResolver;

/** Stand-in for CameraX's Preconditions and CallbackToFutureAdapter. */
public final class SupportUtils {
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static CompletionFuture createFuture(FutureResolver resolver) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
