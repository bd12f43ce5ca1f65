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
}
