package io.sentry;

/** Stand-in for Sentry's ILogger (renamed members as the code calls them). */
public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void i(SentryLevel level, String message, Object... args);

    void m(SentryLevel level, String message, Throwable throwable);

    void m(m1_2 level, String message, Throwable throwable);
}
