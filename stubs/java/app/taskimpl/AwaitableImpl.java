// Stand-in for the HMS TaskImpl (renamed): an outcome set once, listeners told on their executor.
package app.taskimpl;

import app.tasks.Awaitable;

import java.util.ArrayList;
import java.util.List;

public final class AwaitableImpl implements Awaitable {
    public final Object lock = new Object();
    public boolean complete;
    private boolean success;
    private Object value;
    private Exception failure;
    private final List<ResultListener> listeners = new ArrayList<>();

    /**
     * There is no cancelled state here, unlike the HMS task, whose success also requires that it
     * was not cancelled.
     */
    public boolean isSuccess() {
        synchronized (lock) {
            return complete && success;
        }
    }

    public Exception getFailure() {
        synchronized (lock) {
            return failure;
        }
    }

    public Object getValue() {
        synchronized (lock) {
            return value;
        }
    }

    /** A listener added after completion is told at once. */
    public void addListener(ResultListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.dispatch(this);
    }

    public void finish(boolean success, Object value, Exception failure) {
        List<ResultListener> toTell;
        synchronized (lock) {
            if (complete) {
                return;
            }
            this.complete = true;
            this.success = success;
            this.value = value;
            this.failure = failure;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ResultListener listener : toTell) {
            listener.dispatch(this);
        }
    }
}
