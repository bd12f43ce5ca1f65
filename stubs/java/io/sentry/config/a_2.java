// Stand-in for an R8-merged class of static helpers under a renamed Sentry name. f is the
// application context a library kept (null until one sets it).
package io.sentry.config;

import android.content.Context;

public final class a_2 {
    public static Context f;

    private a_2() {
    }
}
