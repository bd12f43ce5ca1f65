package io.sentry;

/** Stand-in for Sentry's ScopeCallback. */
public interface M0_2 {
    void d(L0_2 scope);
}
