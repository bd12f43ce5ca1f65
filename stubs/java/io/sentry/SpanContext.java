// Stand-in for Sentry's SpanContext (a_4 = trace id), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

import io.sentry.protocol.SentryId;

public class SpanContext {
    public SentryId a_4;
}
