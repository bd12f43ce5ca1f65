// Stand-in for Sentry's Random: b() is nextDouble.
package io.sentry.util;

import java.util.Random;

public final class f_2 {
    private final Random random = new Random();

    public double b() {
        return random.nextDouble();
    }
}
