package app.platform;

import kotlin.coroutines.Continuation;

/** Stand-in for camerawesome's throttle coroutine (renamed); camerawesome is not among this app's plugins. */
public class N_2 {
    public final O_2 builder;
    public final E.p0_2 image;
    public final Continuation<?> continuation;

    public N_2(O_2 builder, E.p0_2 image, Continuation<?> continuation) {
        this.builder = builder;
        this.image = image;
        this.continuation = continuation;
    }
}
