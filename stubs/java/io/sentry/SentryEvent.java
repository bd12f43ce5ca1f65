// Stand-in for Sentry's SentryEvent (v = transaction), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

public class SentryEvent extends V0_2 {
    public String v;
}
