package id.nizwar.screen_capture_event;

import java.io.File;

/**
 * Stand-in for the screen_capture_event Flutter plugin. f is its handleUpdateScreenRecordEvent
 * (a recording file's event); nothing here creates the plugin.
 */
public class ScreenCaptureEventPlugin {
    public static void a(ScreenCaptureEventPlugin plugin, boolean value) {
        throw new UnsupportedOperationException("screen_capture_event is not here");
    }

    public static void f(ScreenCaptureEventPlugin plugin, int event, File file) {
        throw new UnsupportedOperationException("screen_capture_event is not here");
    }
}
