package h4;

/** Stand-in for a Kotlin StringsKt function: the part after the last delimiter, or the whole string. */
public final class e_2 {
    public static String d0(String value, String delimiter) {
        return kotlin.text.StringsKt.substringAfterLast(value, delimiter, value);
    }
}
