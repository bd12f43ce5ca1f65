package id.nizwar.screen_capture_event;

/** Stand-in for the screen_capture_event Flutter plugin. */
public class ScreenCaptureEventPlugin {
    public static void a(ScreenCaptureEventPlugin plugin, boolean value) {
        throw new UnsupportedOperationException("screen_capture_event is not here");
    }
}
