// Stand-in for the R8-merged kotlin-stdlib string statics under the renamed name unnamed.Strings.
package unnamed;

public final class Strings {
    private Strings() {
    }

    /** a + b, as Kotlin's string templates compile. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** The name of a VideoEncoderSession state as R8 stores it unboxed (ordinal + 1). */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "NOT_INITIALIZED";
            case 2:
                return "INITIALIZING";
            case 3:
                return "PENDING_RELEASE";
            case 4:
                return "READY";
            case 5:
                return "RELEASED";
            default:
                return "null";
        }
    }
}
