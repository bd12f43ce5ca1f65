// Stand-in for the issocket SDK's logger: it holds the error callback and the log listener, and
// the channel (ChannelSDK) reports its real failures and its log lines through it.
package com.pelrofen.issocket;

import com.pelrofen.logagent.LogAgent;

public final class ISSocketSDKLoger {
    private static volatile ISSocketErrorCallback errorCallback;
    private static volatile LogAgent.ISSocketSDKLogerListener listener;

    private ISSocketSDKLoger() {
    }

    public static void setIsSocketErrorCallback(ISSocketErrorCallback callback) {
        errorCallback = callback;
    }

    public static void setISSocketSDKLogerListener(LogAgent.ISSocketSDKLogerListener l) {
        listener = l;
    }

    /** No reply came within the timeout. */
    public static void socketDidReadTimeout() {
        ISSocketErrorCallback cb = errorCallback;
        if (cb != null) {
            cb.socketDidReadTimeout();
        }
    }

    /** The server answered a message with a code other than 0. */
    public static void socketAckError(int code) {
        ISSocketErrorCallback cb = errorCallback;
        if (cb != null) {
            cb.socketAckError(code);
        }
    }

    /** Connecting, writing or reading failed. */
    public static void socketDidFailedWithError(int code) {
        ISSocketErrorCallback cb = errorCallback;
        if (cb != null) {
            cb.socketDidFailedWithError(code);
        }
    }

    public static void log(int level, String msg) {
        LogAgent.ISSocketSDKLogerListener l = listener;
        if (l != null) {
            l.issocketsdklog(level, msg);
        }
    }
}
