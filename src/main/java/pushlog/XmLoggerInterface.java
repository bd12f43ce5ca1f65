/*
 * Sends the push SDK's log lines to logcat at debug level under a tag the SDK may change.
 */
package pushlog;

import android.util.Log;

import reporting.ReportCallback;

/** The MiPush log sink XmPushManager installs: the SDK's lines go to logcat under its tag. */
public final class XmLoggerInterface implements ReportCallback {
    /**
     * Used until setTag is called.
     */
    private String tag = "XmPushManager";

    @Override
    public void setTag(String tag) {
        // Applies to every later line.
        this.tag = tag;
    }

    @Override
    public void log(String content) {
        Log.d(tag, content);
    }

    @Override
    public void log(String content, Throwable t) {
        // Log.d appends the throwable's stack trace to the line.
        Log.d(tag, content, t);
    }
}
