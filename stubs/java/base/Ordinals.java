package base;

/** Stand-in for R8's enum unboxing helper: an unboxed value is its ordinal plus one. */
public final class Ordinals {
    public static int indexOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
