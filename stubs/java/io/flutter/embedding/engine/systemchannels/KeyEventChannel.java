package io.flutter.embedding.engine.systemchannels;

/** Stand-in for the Flutter embedding's KeyEventChannel. */
public class KeyEventChannel {
    /** Told whether the framework handled a key event. */
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
