/*
 * Answers one detector host channel. onMessage calls the API method chosen by kind and always
 * replies exactly once, with a one-item result list or, when anything is thrown, with wrapError's
 * error list. wrapError keeps a ChannelError's own code, message and details, and describes any
 * other throwable by its class name, its text and its cause and stack trace.
 */
package app.channel;

import android.util.Log;

import app.channel2.ChannelError;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Serves one host channel of ScreenCaptureDetectorApi, chosen by kind: 0 startDetector, 1
 * stopDetector, 2 isLikelyScreenshot (its argument list holds the path). Replies as pigeon does: a
 * one-item list with the result (null for void), or an error list of code, message and details.
 */
public final class ScreenCaptureMessageHandler implements BasicMessageChannel.MessageHandler {
    public final ScreenCaptureDetectorApi api;
    public final int kind;

    public ScreenCaptureMessageHandler(ScreenCaptureDetectorApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<Object> wrapped;
        try {
            switch (this.kind) {
                case 0:
                    this.api.startDetector();
                    wrapped = Collections.singletonList(null);
                    break;
                case 1:
                    this.api.stopDetector();
                    wrapped = Collections.singletonList(null);
                    break;
                // Every kind other than 0 and 1 lands here, so the path is read from the first
                // argument; a missing argument or one that is not a list of strings throws and is
                // answered as an error.
                default:
                    String path = (String) ((List) message).get(0);
                    // The boolean result is boxed into the list, e.g. [true].
                    wrapped = Collections.singletonList(this.api.isLikelyScreenshot(path));
                    break;
            }
        } catch (Throwable exception) {
            wrapped = wrapError(exception);
        }
        reply.reply(wrapped);
    }

    static List<Object> wrapError(Throwable exception) {
        if (exception instanceof ChannelError) {
            ChannelError error = (ChannelError) exception;
            return Arrays.asList(error.getCode(), error.getMessage(), error.getDetails());
        }
        // For new IllegalStateException("x") this gives ["IllegalStateException",
        // "java.lang.IllegalStateException: x", "Cause: null, Stacktrace: ..."].
        return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
