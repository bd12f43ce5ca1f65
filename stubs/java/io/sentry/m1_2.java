// Stand-in for Sentry's SentryLevel (m1_2), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

public enum m1_2 {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
