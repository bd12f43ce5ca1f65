package io.sentry.android.replay.capture;

import kotlin.reflect.KProperty;

/** Stand-in for a Sentry replay strategy companion: q lists its persisted properties. */
public final class e_2 {
    /**
     * Empty here; the library's array holds one entry per delegated property.
     */
    public static KProperty<?>[] q = new KProperty<?>[0];
}
