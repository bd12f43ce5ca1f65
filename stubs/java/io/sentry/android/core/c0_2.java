package io.sentry.android.core;

import android.graphics.Typeface;

import app.adapter.FontCallback;

/**
 * Stand-in for a merged library Runnable (renamed); no camera pipeline runs on this machine. Kind 12
 * is ResourcesCompat's font-retrieved callback posted to the main thread (a the callback, b the typeface).
 */
public class c0_2 implements Runnable {
    public final int kind;
    public final x.l control;
    public final j0.i_2 completer;
    public final Object a;
    public final Object b;

    public c0_2(int kind, x.l control, j0.i_2 completer) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
        this.a = null;
        this.b = null;
    }

    public c0_2(int kind, FontCallback a, Typeface b) {
        this.kind = kind;
        this.control = null;
        this.completer = null;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((FontCallback) a).onFontRetrieved((Typeface) b);
            return;
        }
        // Every kind but 12 throws here, whereas the merged library runnable runs the work of that
        // kind.
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
