// Stand-in for the R8-merged kotlin-stdlib string statics under the renamed name unnamed.Strings.
package unnamed;

public final class Strings {
    private Strings() {
    }

    /** a + b, as Kotlin's string templates compile. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
