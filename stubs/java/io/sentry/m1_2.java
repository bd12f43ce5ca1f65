package io.sentry;

/** Stand-in for Sentry's SentryLevel (renamed). */
public enum m1_2 {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
