package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import io.sentry.SentryOptions;

/** Stand-in for Sentry's ScreenshotRecorder: its flags, bitmap, handler thread and options. */
public class x_2 {
    public final AtomicBoolean l = new AtomicBoolean();
    public final AtomicBoolean n = new AtomicBoolean();
    public Bitmap i;
    public Looper c;
    public SentryOptions b;

    /** The recorder's handler holder: a is its handler. */
    public static class Looper {
        public Handler a;
    }
}
