// Stand-in for kotlin.Result's static exceptionOrNull under its renamed name (K3.f_2): the
// exception a failed Result holds, or null for any other value.
package K3;

import kotlin.Result;

public final class f_2 {
    private f_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
