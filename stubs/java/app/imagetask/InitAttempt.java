package app.imagetask;

import android.content.Context;

import java.util.concurrent.Executor;

import completion.ResultCompleter;

/** Stand-in for CameraX's init attempt Runnable; no camera runs on this machine. */
public class InitAttempt implements Runnable {
    public final CameraRuntime runtime;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final ResultCompleter completer;
    public final long startTime;

    public InitAttempt(CameraRuntime runtime, Context context, Executor executor, int attempt, ResultCompleter completer, long startTime) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Always throws; CameraX's attempt initializes the camera and retries on failure.
        throw new UnsupportedOperationException("no camera here");
    }
}
