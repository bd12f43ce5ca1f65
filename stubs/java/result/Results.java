// Stand-in for kotlin.Result's exceptionOrNull on a boxed value (renamed).
package result;

import kotlin.Result;

public final class Results {
    private Results() {
    }

    public static Throwable exceptionOf(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
