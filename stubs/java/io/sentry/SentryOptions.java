// Stand-in for Sentry's SentryOptions: the settings read by the samplers, the outbox sender and the
// baggage (dsn, release, environment).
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
    public Dsn dsn = new Dsn();
    public String release;
    public String environment;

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

    public Dsn retrieveParsedDsn() {
        return dsn;
    }

    public String getRelease() {
        return release;
    }

    public String getEnvironment() {
        return environment;
    }
}
