package io.sentry.android.core;

import io.sentry.SentryOptions;

/** Stand-in for Sentry Android's directory-path supplier: a holds the options. */
public class l {
    public SentryOptions a;
}
