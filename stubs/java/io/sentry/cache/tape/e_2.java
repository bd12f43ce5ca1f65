package io.sentry.cache.tape;

/** Stand-in for Sentry's ObjectQueue. */
public interface e_2 {
}
