package io.sentry.android.replay.capture;

import io.sentry.protocol.SentryId;

import kotlin.reflect.KProperty;

/** Stand-in for a Sentry replay capture strategy: i the replay id, l a persisted property. */
public abstract class q_2 {
    public Property l;

    public abstract SentryId i();

    /** A persisted property: f stores a value for a property. */
    public interface Property {
        void f(KProperty<?> property, String value);
    }
}
