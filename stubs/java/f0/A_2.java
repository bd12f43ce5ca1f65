// Stand-in for CameraX video's InputBufferImpl: f is set once submitted or canceled, g the
// presentation time, h the end-of-stream flag, d the future of its termination; b() submits it.
package f0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class A_2 {
    public final AtomicBoolean f = new AtomicBoolean(false);
    public long g;
    public boolean h;
    public CompletableFuture<Void> d;

    public abstract boolean b();
}
