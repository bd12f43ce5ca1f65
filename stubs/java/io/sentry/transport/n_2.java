// Stand-in for an R8-merged Sentry transport helper; only its constructor is used.
package io.sentry.transport;

public final class n_2 {
}
