// Stand-in for Sentry's TransactionContext: its sampling decision (d) and its parent's (m).
package io.sentry;

import b3.k_2;

public class X1_2 {
    public k_2 d;
    public k_2 m;
}
