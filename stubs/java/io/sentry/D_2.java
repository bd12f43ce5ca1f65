// Stand-in for Sentry's IHub.
package io.sentry;

public interface D_2 {
}
