// Stand-in for a Sentry Android lambda that holds the Android options (a).
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class l {
    public final SentryOptions a;

    public l(SentryOptions a) {
        this.a = a;
    }
}
