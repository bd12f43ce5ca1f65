// Stand-in for Sentry's ILogger (log is named i here).
package io.sentry;

public interface ILogger {
    void i(SentryLevel level, String message, Object... args);
}
