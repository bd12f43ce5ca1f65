package io.sentry;

/** Stand-in for Sentry's SentryLevel. */
public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
