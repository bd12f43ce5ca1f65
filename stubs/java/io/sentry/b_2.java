// Stand-in for Sentry's Baggage's list of known keys (b_2.a), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

import java.util.Arrays;
import java.util.List;

public final class b_2 {
    public static final List<String> a = Arrays.asList("sentry-trace_id", "sentry-public_key", "sentry-release", "sentry-user_id", "sentry-environment", "sentry-user_segment", "sentry-transaction", "sentry-sample_rate", "sentry-sampled", "sentry-replay_id");

    private b_2() {
    }
}
