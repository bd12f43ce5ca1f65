package io.sentry;

import io.sentry.protocol.t_2;

/** Stand-in for Sentry's SpanContext: trace and span ids, operation, description, status; i is the origin. */
public class P1_2 {
    public final t_2 traceId;
    public final R1_2 spanId;
    public final String operation;
    public final String description;
    public final String status;
    public String i;

    public P1_2(t_2 traceId, R1_2 spanId, String operation, String description, String status) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.operation = operation;
        this.description = description;
        this.status = status;
    }
}
