package app.channel;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import message.PushMessage;

/** The push channel plugin: Dart turns push on through it, and tokens and messages reach Dart. */
public final class ChannelPlugin implements FlutterPlugin {
    public static boolean initialized;
    public Context context;
    public BinaryMessenger messenger;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
        context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        context = null;
        messenger = null;
    }

    public void onToken(String token) {
    }

    public void onMessage(PushMessage message) {
    }
}
