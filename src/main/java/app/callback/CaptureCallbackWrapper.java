/*
 * Holds one of several small roles chosen by kind, which share the mutable reversed flag and the
 * untyped data field. In the kind 0 role, reversed turns on tracking. wrapCallback chains a fresh
 * RequestCompleteListener ahead of the caller's callback and records that listener's completer
 * future in the synchronized list in data. combineFutures then waits on every recorded future, and
 * cancelAll cancels them. In the kind 2 role, failWith hands an exception to the Operation's
 * result object at most once and wakes threads waiting on it, while kind 1 prints its flag and a
 * Location from data.
 */
package app.callback;

import futures.Futures;
import futures.ImmediateFuture;
import futures.ListFuture;

import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.location.Location;

import app.adapter.DelegateHolder;

import async.CancellableFuture;

import capture.ComboCaptureCallback;

import completer.CompleterFuture;

import executor.DirectExecutor;

import operation.Operation;

import threading.ExecutorProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CaptureCallbackWrapper{
    /**
     * Its meaning depends on kind: for kind 0 it turns on future tracking, for kind 2 it marks
     * that failWith already ran, and on the result object in failWith it marks that a result was
     * delivered.
     */
    public boolean reversed;
    public Object data;
    public final int kind;

    public CaptureCallbackWrapper(final int kind) {
        this.kind = kind;
    }

    public CaptureCallbackWrapper(final boolean reversed, final String data) {
        this.kind = 4;
        this.reversed = reversed;
        this.data = data;
    }

    public CaptureCallbackWrapper(final boolean reversed) {
        this.kind = 0;
        // A synchronized list, so adds from wrapCallback and the copies taken in combineFutures
        // and cancelAll go through one lock.
        data = Collections.synchronizedList(new ArrayList<>());
        this.reversed = reversed;
    }

    public CaptureCallbackWrapper(Operation operation) {
        this.kind = 2;
        this.data = operation;
    }

    public CaptureCallback wrapCallback(CaptureCallback originalCallback) {
        // Without tracking, the caller's callback is returned unchanged and no future is recorded.
        if (reversed) {
            RequestCompleteListener flashCallback = new RequestCompleteListener(0);
            List<CompleterFuture> pendingFutures = (List<CompleterFuture>) data;
            CompleterFuture completion = (CompleterFuture) flashCallback.future;
            // Each wrapped callback adds one entry, and that entry is what combineFutures waits on
            // and cancelAll cancels.
            pendingFutures.add(completion);
            DispatchRunnable onFlashCompleted = new DispatchRunnable(this, flashCallback, completion, 0);
            final DirectExecutor executor = ExecutorProvider.direct();
            // The DispatchRunnable gets this wrapper, the listener and its future, and runs
            // through a direct executor on whichever thread completes the future.
            completion.delegate.addListener(onFlashCompleted, executor);
            // The listener is placed before the caller's callback in the list given to
            // ComboCaptureCallback.
            final CaptureCallback chainedCallback = new ComboCaptureCallback(Arrays.asList(new CaptureCallback[]{flashCallback, originalCallback}));
            return chainedCallback;
        }
        else{
            return originalCallback;
        }

    }

    public CancellableFuture combineFutures() {
        List<CompleterFuture> flashCompletionFutures = (List<CompleterFuture>) data;

        // With nothing recorded, an already completed null result is returned instead of combining
        // an empty list.
        if (flashCompletionFutures.isEmpty()) {
            return ImmediateFuture.NULL_RESULT;
        }

        // The combined future is built from a copy, so futures added after this call are not
        // waited on.
        final ListFuture combinedFuture = Futures.allAsList(new ArrayList<CompleterFuture>(flashCompletionFutures));
        
        // Mapper kind 0 discards the list of results and yields null, so the returned future only
        // signals completion.
        final QuirkResultMapper quirkResultMapper = new QuirkResultMapper(0);
        final DirectExecutor executor = ExecutorProvider.direct();
        final DelegateHolder adapter = new DelegateHolder(6, quirkResultMapper);
        // Cancelling the returned future does not cancel the recorded futures; that is left to
        // cancelAll.
        return Futures.nonCancellationPropagating(Futures.transform(combinedFuture, adapter, executor));
    }

    public void cancelAll() {
        // Works on a snapshot, so the list in data is not changed and cancelled entries stay
        // recorded.
        LinkedList copy = new LinkedList<>((List) data);
        while (!copy.isEmpty()) {
            CancellableFuture completableFuture = (CancellableFuture) copy.poll();
            Objects.requireNonNull(completableFuture);
            completableFuture.cancel(true);
        }
    }

    public void failWith(IllegalStateException flashTurnOnException) {
        // A second or later call does nothing, so only the first exception is passed on.
        if (reversed) {
            return;
        }
        reversed = true;
        final Operation operation = (Operation) data;

        CaptureCallbackWrapper outer = operation.result;
        // Holding the result object's monitor lets notifyAll wake threads waiting on it; if a
        // result was already set, this exception is dropped.
        synchronized (outer) {
            if (!outer.reversed) {
                outer.reversed = true;
                outer.data = flashTurnOnException;
                outer.notifyAll();
            }
        }

    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                        return "Metadata{" +
                    "mIsReversedHorizontal=" + reversed +
                    ", mIsReversedVertical=" + false +
                    ", mLocation=" + (Location) data +
                    '}';

            }
            default : 
                return super.toString();
        }
    }
}
