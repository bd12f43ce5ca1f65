package failures;

/** Stand-in for kotlin's ResultKt.createFailure. */
public final class FailureBox {
    public static Object wrap(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
