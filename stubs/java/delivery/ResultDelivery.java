package delivery;

import callbacks.ReplyCallback;

/** Stand-in for a pigeon helper that hands a Result to a callback. */
public final class ResultDelivery {
    public static void fail(Object failure, ReplyCallback callback) {
        if (callback != null) {
            callback.invoke(failure);
        }
    }

    public static void succeed(Object value, ReplyCallback callback) {
        if (callback != null) {
            callback.invoke(value);
        }
    }
}
