package video;

import completion.FutureResolver;
import completion.ResultCompleter;

/** Stand-in for VideoEncoderSession's ready/released resolvers; this machine has no video encoder. */
public class SessionStep implements FutureResolver {
    public final capture.EncoderSession session;
    public final int kind;

    public SessionStep(capture.EncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object runAsync(ResultCompleter completer) {
        // Always throws and never completes the completer, unlike CameraX, which resolves it on
        // ready or release.
        throw new UnsupportedOperationException("no video encoder here");
    }
}
