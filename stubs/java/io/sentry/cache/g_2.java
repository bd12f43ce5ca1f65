package io.sentry.cache;

import io.sentry.SentryOptions;

/** Stand-in for Sentry's PersistingScopeObserver: q stores a value under a file name. */
public abstract class g_2 {
    public SentryOptions a;

    public abstract void q(Object value, String fileName);
}
