/*
 * Clears the static state a new process would start without, so a test can run a second "launch"
 * in the same JVM. It resets the session's listeners and push manager, the channel plugin's and
 * track config's initialized flags, and the prefs holder. It also drops the log agent's singleton
 * and the share SDK's registration statics. It keeps no state of its own, so tests call
 * resetProcessState between phases.
 */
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
        // The log agent: its channel closes, and the next initTrack builds a new one.
        com.pelrofen.logagent.LogAgent.setEnableConnect(false);
        try {
            // sLogAgent is a private static, so reflection is the only way to null it; with it
            // gone, the next initTrack has no cached agent to reuse.
            java.lang.reflect.Field agent = com.pelrofen.logagent.LogAgent.class.getDeclaredField("sLogAgent");
            agent.setAccessible(true);
            agent.set(null, null);
            // Connecting is turned back on only after the field is cleared, so the next agent
            // starts able to connect.
            com.pelrofen.logagent.LogAgent.setEnableConnect(true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test here, instead of leaving the old agent in
            // place.
            throw new IllegalStateException(e);
        }
        app.logagent.TrackConfig.initialized = false;
        // The share SDK's registration lives in its statics.
        com.xingin.xhssharesdk.core.XhsShareSdk.context = null;
        com.xingin.xhssharesdk.core.XhsShareSdk.appKey = null;
        com.xingin.xhssharesdk.core.XhsShareSdk.config = null;
        com.xingin.xhssharesdk.core.XhsShareSdk.shareCallback = null;
    }
}
