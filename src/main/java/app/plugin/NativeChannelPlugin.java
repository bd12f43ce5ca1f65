package app.plugin;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** The environment plugin: it serves EnvironmentApi to Dart. */
public final class NativeChannelPlugin implements FlutterPlugin {
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        context = null;
    }
}
