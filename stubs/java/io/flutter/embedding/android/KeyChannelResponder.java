package io.flutter.embedding.android;

/** Stand-in for the Flutter embedding's KeyChannelResponder. */
public class KeyChannelResponder {
    /** The framework's reply to a key event goes on to the callback. */
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean isEventHandled) {
        callback.onKeyEventHandled(isEventHandled);
    }
}
