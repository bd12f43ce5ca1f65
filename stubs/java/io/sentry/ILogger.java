// Stand-in for Sentry's ILogger (log is named i here; log and m as other callers name them).
package io.sentry;

public interface ILogger {
    void i(SentryLevel level, String message, Object... args);

    default void log(SentryLevel level, String message, Object... args) {
        i(level, message, args);
    }

    void m(SentryLevel level, String message, Throwable throwable);

    void m(m1_2 level, String message, Throwable throwable);
}
