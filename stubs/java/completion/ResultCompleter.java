package completion;

import java.util.concurrent.Executor;

/** Stand-in for CallbackToFutureAdapter.Completer under its second name; addListener is addCancellationListener. */
public interface ResultCompleter extends Completer {
    void addListener(Runnable listener, Executor executor);
}
