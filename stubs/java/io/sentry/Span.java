// Stand-in for Sentry's Span (c = its context), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

public class Span {
    public SpanContext c;
}
