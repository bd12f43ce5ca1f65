// Stand-in for Sentry's Dsn (b = public key), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

public final class Dsn {
    public String b;
}
