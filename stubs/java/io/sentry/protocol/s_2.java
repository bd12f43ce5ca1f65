// Stand-in for Sentry's SentryException: type (a), value (b), module (c), thread id (d),
// stack trace (e) and mechanism (f).
package io.sentry.protocol;

public final class s_2 {
    public String a;
    public String b;
    public String c;
    public Long d;
    public y_2 e;
    public j_2 f;
}
