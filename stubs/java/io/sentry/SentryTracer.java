// Stand-in for Sentry's SentryTracer (b = root span, e = name, n = name source), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

import io.sentry.protocol.TransactionNameSource;

public class SentryTracer {
    public Span b;
    public String e;
    public TransactionNameSource n;
}
