package io.sentry.android.core;

/** Stand-in for a merged library Runnable (renamed); no camera pipeline runs on this machine. */
public class c0_2 implements Runnable {
    public final int kind;
    public final x.l control;
    public final j0.i_2 completer;

    public c0_2(int kind, x.l control, j0.i_2 completer) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
