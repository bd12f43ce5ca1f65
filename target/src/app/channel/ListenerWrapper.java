package app.channel;

import message.PushMessage;

import startup.PushInitCallback;

/**
 * A listener of the push session: id 0 hands tokens and messages to the push channel plugin (and
 * so to Dart), id 1 to the callback App registers at a cold start.
 */
public final class ListenerWrapper {
    public final int id;
    public final Object target;

    public ListenerWrapper(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    public void onToken(String token) {
        if (id == 0) {
            ((ChannelPlugin) target).onToken(token);
        } else {
            ((PushInitCallback) target).onToken(token);
        }
    }

    public void onMessage(PushMessage message) {
        if (id == 0) {
            ((ChannelPlugin) target).onMessage(message);
        } else {
            ((PushInitCallback) target).onMessage(message);
        }
    }
}
