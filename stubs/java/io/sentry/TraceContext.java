// Stand-in for Sentry's TraceContext (k = unknown entries), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

import io.sentry.protocol.SentryId;

import java.util.Map;

public final class TraceContext {
    public final SentryId traceId;
    public final String publicKey;
    public final String release;
    public final String environment;
    public final String userId;
    public final String userSegment;
    public final String transaction;
    public final String sampleRate;
    public final String sampled;
    public final SentryId replayId;
    public Map k;

    public TraceContext(SentryId traceId, String publicKey, String release, String environment, String userId, String userSegment, String transaction, String sampleRate, String sampled, SentryId replayId) {
        this.traceId = traceId;
        this.publicKey = publicKey;
        this.release = release;
        this.environment = environment;
        this.userId = userId;
        this.userSegment = userSegment;
        this.transaction = transaction;
        this.sampleRate = sampleRate;
        this.sampled = sampled;
        this.replayId = replayId;
    }
}
