package io.sentry;

import java.util.UUID;

/** Stand-in for Sentry's SpanId: 16 random hex digits. */
public class R1_2 {
    public final String value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    @Override
    public String toString() {
        return value;
    }
}
