package io.sentry.cache.tape;

/** Stand-in for Sentry's EmptyObjectQueue: a queue that keeps nothing. */
public class b_2 implements e_2 {
}
