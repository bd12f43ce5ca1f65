package android.support.v4.media.session;

import app.imagetask.CameraRuntime;
import completion.ResultCompleter;
import futures.FutureCallback;

/**
 * Stand-in for a merged FutureCallback of CameraX's initialisation; no camera runs on this machine.
 * Id 4 is MiPush's logger holder: b is the app's LoggerInterface, c the SDK's file log.
 */
public class o_2 implements FutureCallback {
    public final int kind;
    public final ResultCompleter completer;
    public final CameraRuntime runtime;
    public Object b;
    public Object c;

    public o_2(int kind) {
        this(kind, null, null);
    }

    public o_2(int kind, ResultCompleter completer, CameraRuntime runtime) {
        this.kind = kind;
        this.completer = completer;
        this.runtime = runtime;
    }

    @Override
    public void onSuccess(Object result) {
        throw new UnsupportedOperationException("no camera here");
    }

    @Override
    public void onFailure(Throwable t) {
        throw new UnsupportedOperationException("no camera here");
    }
}
