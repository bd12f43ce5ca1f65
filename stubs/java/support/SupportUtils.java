package support;

import completion.CompletionFuture;
import completion.FutureResolver;

/** Stand-in for CameraX's CallbackToFutureAdapter. */
public final class SupportUtils {
    public static CompletionFuture createFuture(FutureResolver resolver) {
        // Never calls resolver; CallbackToFutureAdapter.getFuture runs it at once and returns its
        // future.
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
