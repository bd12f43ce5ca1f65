package io.sentry;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Sentry's SentryOptions: the settings the code reads, with Sentry's defaults. */
public class SentryOptions {
    public ILogger logger;
    public Object serializer;
    public long flushTimeoutMillis = 15000;
    public int maxQueueSize = 30;
    public int maxBreadcrumbs = 100;
    public Dsn dsn;
    public String release;
    public String environment = "production";
    public String cacheDirPath;
    public final List<ScopeObserver> scopeObservers = new ArrayList<>();

    public ILogger getLogger() {
        return logger;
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

    public int getMaxBreadcrumbs() {
        return maxBreadcrumbs;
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
