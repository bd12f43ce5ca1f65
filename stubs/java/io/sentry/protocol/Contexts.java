// Stand-in for Sentry's protocol.Contexts (a = the trace context), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry.protocol;

import io.sentry.SpanContext;

import java.util.concurrent.ConcurrentHashMap;

public final class Contexts extends ConcurrentHashMap<String, Object> {
    public SpanContext a() {
        Object trace = get("trace");
        return trace instanceof SpanContext ? (SpanContext) trace : null;
    }
}
