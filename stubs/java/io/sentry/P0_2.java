package io.sentry;

/** Stand-in for Sentry's SendFireAndForgetFactory. */
public interface P0_2 {
    O0_2 i(D_2 hub, SentryOptions options);

    /** hasValidPath: a missing or empty path is logged and refused. */
    static boolean q(String path, ILogger logger) {
        if (path == null || path.isEmpty()) {
            logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
