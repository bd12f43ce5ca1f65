// Stand-in for the R8-merged kotlin-stdlib string statics under the renamed name unnamed.Strings.
package unnamed;

public final class Strings {
    private Strings() {
    }

    /** a + b, as Kotlin's string templates compile. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** A pigeon channel name followed by its suffix. */
    public static String channelName(String name, String suffix) {
        return name + suffix;
    }

    /** Appends both strings and returns the builder's text (the end of a data class toString). */
    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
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
