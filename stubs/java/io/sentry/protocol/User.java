package io.sentry.protocol;

/** Stand-in for Sentry's User. */
public class User {
}
