/*
 * Bridges the push session and Dart over Flutter basic message channels. On attach it stores the
 * engine's messenger and application context and registers two host handlers, both served by
 * PluginMessageHandler with this plugin and a mode number. On detach it unregisters them and drops
 * this plugin's listener from the session. Session events arrive through onToken and onMessage,
 * are packed as a ChannelPayload and posted to the main thread, where send reads the messenger
 * again, so nothing goes out once detach has cleared it. channelOf names the push channel of
 * whichever vendor manager the session holds.
 */
package app.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.channel2.ChannelPayload;
import app.channel2.PluginMessageHandler;

import com.pelrofen.push.hw.HwPushManager;
import com.pelrofen.push.oppo.OppoPushManager;
import com.pelrofen.push.vivo.VivoPushManager;
import com.pelrofen.push.xm.XmPushManager;

import geometry.AppContextHolder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.Arrays;
import java.util.Collections;

import message.PushMessage;

import pushbase.BasePushManager;

import unnamed.PigeonMessageCodec;

/**
 * The push channel plugin. Dart turns push on (PushHostApi.initPush, PluginMessageHandler mode 0)
 * and asks for a token refresh (PushHostApi.refreshToken, mode 1); tokens and tapped messages reach
 * Dart through PushFlutterApi.onToken and onMessage, each as one ChannelPayload.
 */
public final class ChannelPlugin implements FlutterPlugin {
    public static final String HOST_API = "dev.flutter.pigeon.skinai.PushHostApi.";
    public static final String FLUTTER_API = "dev.flutter.pigeon.skinai.PushFlutterApi.";

    /**
     * Static, so one flag is shared by every engine in the process; detach sets it back to false
     * only when it finds and removes a listener whose target is this plugin.
     */
    public static boolean initialized;
    public Context context;
    public BinaryMessenger messenger;
    /**
     * One codec object serves registering, unregistering and every outgoing send, so all of this
     * plugin's channels encode with the same instance.
     */
    private final PigeonMessageCodec codec = new PigeonMessageCodec(5);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
        context = binding.getApplicationContext();
        new BasicMessageChannel<Object>(messenger, HOST_API + "initPush", codec).setMessageHandler(new PluginMessageHandler(this, 0));
        new BasicMessageChannel<Object>(messenger, HOST_API + "refreshToken", codec).setMessageHandler(new PluginMessageHandler(this, 1));
    }

    /** The channels go, and so does this plugin's session listener, so a next engine can register again. */
    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The messenger keeps handlers by channel name, so a new channel object with the same name
        // and messenger is enough to clear the handler set in onAttachedToEngine.
        new BasicMessageChannel<Object>(messenger, HOST_API + "initPush", codec).setMessageHandler(null);
        new BasicMessageChannel<Object>(messenger, HOST_API + "refreshToken", codec).setMessageHandler(null);
        // Every listener whose target is this plugin instance goes, so an engine that attaches
        // later and registers again is not heard twice.
        for (ListenerWrapper listener : AppContextHolder.getSession().listeners) {
            if (listener.target == this) {
                AppContextHolder.getSession().listeners.remove(listener);
                initialized = false;
            }
        }
        // With messenger null, a send already posted to the main thread finds no messenger and
        // drops its payload.
        context = null;
        messenger = null;
    }

    /** A token: id is the token, name the push channel of the session's manager. */
    public void onToken(String token) {
        // The token fills id and channelOf fills name, while title, body and link stay null and
        // extras is empty, so Dart tells a token from a message by kind "token". A manager of none
        // of the four vendor types gives a null name.
        send("onToken", new ChannelPayload(token, channelOf(AppContextHolder.getSession().pushManager), "token", null, null, null, Collections.emptyMap()));
    }

    /** A tapped message: push_id, page, "message", task_id, msg_id, url and the query's parameters. */
    public void onMessage(PushMessage message) {
        // String.valueOf turns msgId into text, so a message id 42 reaches Dart as "42".
        send("onMessage", new ChannelPayload(message.pushId, message.page, "message", message.taskId, String.valueOf(message.msgId), message.url, message.params));
    }

    /** Tokens may arrive on a vendor's thread; channels are used on the main thread. */
    private void send(final String method, final ChannelPayload payload) {
        mainHandler.post(() -> {
            // Read once into a local, so the null check and the send see the same messenger.
            BinaryMessenger m = messenger;
            if (m != null) {
                // The payload goes inside a one-item list, the argument shape of pigeon's Flutter
                // API calls, and the empty reply callback ignores Dart's answer.
                new BasicMessageChannel<Object>(m, FLUTTER_API + method, codec).send(Arrays.asList(payload), reply -> {
                });
            }
        });
    }

    /**
     * Each instanceof is tried in order and the first match answers; any other manager type, or a
     * null manager (instanceof is false for null), gives null.
     */
    static String channelOf(BasePushManager manager) {
        if (manager instanceof HwPushManager) {
            return ((HwPushManager) manager).getCurrentPushChannel();
        } else if (manager instanceof OppoPushManager) {
            return ((OppoPushManager) manager).getCurrentPushChannel();
        } else if (manager instanceof VivoPushManager) {
            return ((VivoPushManager) manager).getCurrentPushChannel();
        } else if (manager instanceof XmPushManager) {
            return ((XmPushManager) manager).getCurrentPushChannel();
        }
        return null;
    }
}
