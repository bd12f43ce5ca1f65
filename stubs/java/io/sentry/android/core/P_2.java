package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for Sentry Android's LifecycleWatcher: a is the last session start. */
public class P_2 {
    public final AtomicLong a = new AtomicLong();
}
