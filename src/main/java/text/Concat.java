/*
 * Appends an int to a string: withInt(5, "id=") gives "id=5".
 */
package text;

/** The build's outlined string concatenation: the prefix followed by the number. */
public final class Concat {
    private Concat() {
    }

    public static String withInt(int value, String prefix) {
        return prefix + value;
    }
}
