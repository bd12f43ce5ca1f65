package io.sentry.protocol;

import java.util.UUID;

/** Stand-in for Sentry's SentryId under its second name: a new random id. */
public class t_2 extends SentryId {
    public t_2() {
        super(UUID.randomUUID());
    }
}
