// Stand-in for the screen_capture_event pub plugin's class: f hands a screen-recording file's
// event to its handleUpdateScreenRecordEvent (the plugin itself is not on this machine).
package id.nizwar.screen_capture_event;

import java.io.File;

public abstract class ScreenCaptureEventPlugin {
    public abstract void handleUpdateScreenRecordEvent(int event, File file);

    public static void f(ScreenCaptureEventPlugin plugin, int event, File file) {
        plugin.handleUpdateScreenRecordEvent(event, file);
    }
}
