// Stand-in for CameraX video's EncoderImpl: b reports an encoder error; q is its time provider,
// h the executor its callbacks run on.
package f0;

import java.util.concurrent.Executor;

public abstract class z_2 {
    public Object q;
    public Executor h;

    public abstract void b(int error, String message, Throwable throwable);
}
