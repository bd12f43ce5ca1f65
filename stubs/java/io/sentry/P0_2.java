// Stand-in for Sentry's SendFireAndForgetFactory: i creates the sender for a hub and options;
// q checks that a path is set, logging when it is not.
package io.sentry;

public interface P0_2 {
    O0_2 i(D_2 hub, SentryOptions options);

    static boolean q(String path, ILogger logger) {
        if (path == null || path.isEmpty()) {
            logger.i(SentryLevel.ERROR, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
