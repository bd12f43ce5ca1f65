package io.sentry.android.ndk;

/** Stand-in for a merged library Runnable whose role here does nothing. */
public class g_2 implements Runnable {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
