// Stand-in for Sentry's SentryOptions: the settings read by the samplers and the outbox sender.
package io.sentry;

import io.sentry.backpressure.IBackpressureMonitor;

public class SentryOptions {
    public Object profilesSampler;
    public Double profilesSampleRate;
    public Object tracesSampler;
    public Double tracesSampleRate;
    public Boolean enableTracing;
    public IBackpressureMonitor backpressureMonitor = () -> 0;
    public ILogger logger = u0_2.a;
    public Object envelopeReader;
    public Object serializer;
    public long flushTimeoutMillis = 15000;
    public int maxQueueSize = 30;
    public String outboxPath;

    public Object getProfilesSampler() {
        return profilesSampler;
    }

    public Double getProfilesSampleRate() {
        return profilesSampleRate;
    }

    public Object getTracesSampler() {
        return tracesSampler;
    }

    public Double getTracesSampleRate() {
        return tracesSampleRate;
    }

    public Boolean getEnableTracing() {
        return enableTracing;
    }

    public IBackpressureMonitor getBackpressureMonitor() {
        return backpressureMonitor;
    }

    public ILogger getLogger() {
        return logger;
    }

    public Object getEnvelopeReader() {
        return envelopeReader;
    }

    public Object getSerializer() {
        return serializer;
    }

    public long getFlushTimeoutMillis() {
        return flushTimeoutMillis;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public String getOutboxPath() {
        return outboxPath;
    }
}
