package io.sentry;

/** Stand-in for Sentry's IHub. */
public interface D_2 {
}
