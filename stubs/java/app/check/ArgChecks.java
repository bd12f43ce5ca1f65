// Stand-in for androidx Preconditions.checkArgument (renamed; message first).
package app.check;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
