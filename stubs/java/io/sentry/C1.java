package io.sentry;

/** Stand-in for Sentry's SentryOptions under its second name. */
public class C1 extends SentryOptions {
}
