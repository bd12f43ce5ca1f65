// Stand-in for androidx.core's Preconditions.checkState under the name the code uses (message first).
package app.util;

import androidx.core.util.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
