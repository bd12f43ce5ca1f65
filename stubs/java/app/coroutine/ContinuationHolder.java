// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: a continuation and the updater of its state.
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public abstract class ContinuationHolder<T> implements Continuation<T> {
    public static final AtomicReferenceFieldUpdater<ContinuationHolder, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ContinuationHolder.class, Object.class, "state");

    public volatile Object state;
}
