package io.sentry.cache;

import io.sentry.SentryOptions;

/** Stand-in for a Sentry lazy serializer holder: a holds the options. */
public class c_2 {
    public SentryOptions a;
}
