// Stand-in for Sentry's protocol.TransactionNameSource, under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry.protocol;

public enum TransactionNameSource {
    CUSTOM, URL, ROUTE, VIEW, COMPONENT, TASK
}
