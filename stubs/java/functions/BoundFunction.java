package functions;

import app.imagetask.CameraRuntime;

/** Stand-in for a Kotlin lambda of CameraX's initialisation; no camera runs on this machine. */
public class BoundFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final CameraRuntime runtime;

    public BoundFunction(int kind, CameraRuntime runtime) {
        this.kind = kind;
        this.runtime = runtime;
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException("no camera here");
    }
}
