package io.sentry;

/** Stand-in for Sentry's ITransaction. */
public interface U_2 {
    String getName();
}
