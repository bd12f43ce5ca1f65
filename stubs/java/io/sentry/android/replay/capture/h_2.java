package io.sentry.android.replay.capture;

import io.sentry.protocol.SentryId;

/** Stand-in for a Sentry replay capture strategy: i is the current replay id. */
public interface h_2 {
    SentryId i();
}
