package launcher;

import app.channel.ChannelPlugin;
import app.imagetask.PrefsHolder;

import geometry.AppContextHolder;

/** What a new process would start without: the app's static state. */
final class Restart {
    private Restart() {
    }

    static void resetProcessState() {
        AppContextHolder.getSession().listeners.clear();
        AppContextHolder.getSession().pushManager = null;
        ChannelPlugin.initialized = false;
        PrefsHolder.prefs = null;
        // The share SDK's registration lives in its statics.
        com.xingin.xhssharesdk.core.XhsShareSdk.context = null;
        com.xingin.xhssharesdk.core.XhsShareSdk.appKey = null;
        com.xingin.xhssharesdk.core.XhsShareSdk.config = null;
        com.xingin.xhssharesdk.core.XhsShareSdk.shareCallback = null;
    }
}
