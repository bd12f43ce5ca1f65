package errors;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

/** The pigeon error reply: [class name, text, "Cause: ..., Stacktrace: ..."]. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static List<Object> wrapError(Throwable exception) {
        return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
