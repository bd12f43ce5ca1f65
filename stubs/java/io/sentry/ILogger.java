// Stand-in for Sentry's ILogger (i = log), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

public interface ILogger {
    void i(m1_2 level, String message, Object... args);
}
