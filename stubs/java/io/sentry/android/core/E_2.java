// Stand-in for an R8-merged Sentry Android helper built around a logger; only its constructor
// is used.
package io.sentry.android.core;

import io.sentry.ILogger;

public final class E_2 {
    public final ILogger logger;

    public E_2(ILogger logger) {
        this.logger = logger;
    }
}
