package completer;

import java.util.concurrent.Executor;

import async.CancellableFuture;
import completion.CompletionFuture;

/** Stand-in for CallbackToFutureAdapter.SafeFuture: the future a completer resolves. */
public abstract class CompleterFuture implements CancellableFuture, CompletionFuture {
    public CompleterFuture delegate;

    public abstract void addListener(Runnable listener, Executor executor);
}
