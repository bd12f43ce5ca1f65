package io.sentry;

import com.xiaomi.push.service.H_2;

import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

/**
 * Stand-in for Sentry's Scope: q propagation context, j options, k session, m transaction lock,
 * a transaction, b user, c screen, r replay id.
 */
public class L0_2 {
    public H_2 q;
    public SentryOptions j;
    public Session k;
    public final Object m = new Object();
    public U_2 a;
    public User b;
    public String c;
    public SentryId r = SentryId.b;

    /** Clears the transaction. */
    public void b() {
        synchronized (m) {
            a = null;
        }
    }

    /** Sets the replay id. */
    public void c(SentryId replayId) {
        r = replayId;
    }

    /** Sets the transaction. */
    public void d(U_2 transaction) {
        synchronized (m) {
            a = transaction;
        }
    }
}
