package capture;

import java.util.concurrent.Executor;

import app.imagetask.SurfaceTarget;
import completion.CompletionFuture;
import tasks.TurnOffCallback;
import threads.SequentialExecutor;

/** Stand-in for CameraX's VideoEncoderSession; this machine has no video encoder. */
public class EncoderSession implements video.EncoderSession {
    public final TurnOffCallback encoderFactory;
    public final Object executor;
    public final Executor callbackExecutor;
    public int state = 1;
    public SurfaceTarget surface;
    public CompletionFuture readyFuture;
    public CompletionFuture releasedFuture;

    public EncoderSession(TurnOffCallback encoderFactory, SequentialExecutor executor, Executor callbackExecutor) {
        this.encoderFactory = encoderFactory;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void release() {
        throw new UnsupportedOperationException("no video encoder here");
    }
}
