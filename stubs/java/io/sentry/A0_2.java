// Stand-in for Sentry's ObjectWriter (A0_2: Q = name, I = value, w = string value), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

public interface A0_2 {
    A0_2 Q(String name);

    A0_2 I(ILogger logger, Object value);

    A0_2 w(String value);
}
