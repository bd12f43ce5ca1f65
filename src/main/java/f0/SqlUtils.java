/*
 * Joins an int and a string, the int first; for example 128 and " rows" give "128 rows".
 */
package f0;

/** An outlined string concat: the number, then the text ("128 " for a LIMIT). */
public final class SqlUtils {
    private SqlUtils() {
    }

    public static String concat(int number, String text) {
        return number + text;
    }
}
