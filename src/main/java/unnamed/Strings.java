package unnamed;

/** Outlined string helpers the app's classes share. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
