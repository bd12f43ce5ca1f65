// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name (Y3.h_2): the two statics the
// app calls, handed to the real class.
package Y3;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    /** checkNotNullParameter: throws NullPointerException naming the parameter when it is null. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
