// Stand-in for Sentry's SentryOptions: the settings read by the samplers, the outbox sender and
// the scope cache, with Sentry's defaults.
package io.sentry;

import io.sentry.backpressure.IBackpressureMonitor;

import java.util.ArrayList;
import java.util.List;

public class SentryOptions {
    public Double profilesSampleRate;
    public Double tracesSampleRate;
    public Boolean enableTracing;
    public IBackpressureMonitor backpressureMonitor = () -> 0;
    public ILogger logger = u0_2.a;
    public Object envelopeReader;
    public Object serializer;
    public long flushTimeoutMillis = 15000;
    public int maxQueueSize = 30;
    public String outboxPath;
    public int maxBreadcrumbs = 100;
    public Dsn dsn;
    public String release;
    public String environment = "production";
    public String cacheDirPath;
    public final List<ScopeObserver> scopeObservers = new ArrayList<>();

    public Double getProfilesSampleRate() {
        return profilesSampleRate;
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

    public int getMaxBreadcrumbs() {
        return maxBreadcrumbs;
    }

    /**
     * This stub returns the stored Dsn as is, null when unset; Sentry's method parses the options'
     * DSN string instead.
     */
    public Dsn retrieveParsedDsn() {
        return dsn;
    }

    public String getRelease() {
        return release;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public List<ScopeObserver> getScopeObservers() {
        return scopeObservers;
    }

    /** Sentry's Dsn: b is the public key. */
    public static class Dsn {
        public String b;
    }

    /** Sentry's IScopeObserver: k receives the trace of a scope. */
    public interface ScopeObserver {
        void k(P1_2 trace, L0_2 scope);
    }
}
