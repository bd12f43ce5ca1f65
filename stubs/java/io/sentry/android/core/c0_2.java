// Stand-in for an R8-merged Runnable under a renamed package, chosen by kind. Kind 12 is
// ResourcesCompat's font-retrieved callback posted to the main thread.
package io.sentry.android.core;

import android.graphics.Typeface;

import app.adapter.FontCallback;

public final class c0_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public c0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((FontCallback) a).onFontRetrieved((Typeface) b);
                break;
        }
    }
}
