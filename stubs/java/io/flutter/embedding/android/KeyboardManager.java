package io.flutter.embedding.android;

/** Stand-in for the Flutter embedding's KeyboardManager. */
public class KeyboardManager {
    /** A key event responder. */
    public interface Responder {
        /** Told whether the framework handled a key event. */
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
