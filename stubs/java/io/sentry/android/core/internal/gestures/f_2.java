package io.sentry.android.core.internal.gestures;

import io.sentry.SentryOptions;
import io.sentry.U_2;

/** Stand-in for Sentry Android's SentryGestureListener: e the active transaction, c the options. */
public class f_2 {
    public U_2 e;
    public SentryOptions c;
}
