package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import android.view.View;

import io.sentry.android.replay.x_2;

/** Stand-in for Sentry's PixelCopy listener; screen replay does not run on this machine. */
public class h_2 implements PixelCopy.OnPixelCopyFinishedListener {
    public final int kind;
    public final x_2 recorder;
    public final View view;

    public h_2(int kind, x_2 recorder, View view) {
        this.kind = kind;
        this.recorder = recorder;
        this.view = view;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        // Always throws, unlike Sentry's listener, which handles the copy result.
        throw new UnsupportedOperationException("no screen replay here");
    }
}
