package futures;

import java.util.concurrent.Executor;

import completion.CompletionHandle;
import completion.FutureResolver;
import completion.ResultCompleter;

/** Stand-in for CameraX's makeTimeoutFuture resolver; no camera pipeline runs on this machine. */
public class TimeoutResolver implements FutureResolver {
    public final CompletionHandle future;
    public final Executor executor;
    public final long timeoutMillis;
    public final int kind;

    public TimeoutResolver(CompletionHandle future, Executor executor, long timeoutMillis, int kind) {
        this.future = future;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object runAsync(ResultCompleter completer) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
