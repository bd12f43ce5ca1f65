/*
 * Registers itself as EnvironmentApi's implementation on attach and keeps the application context
 * for those calls; on detach it passes null to the same setUp and drops the context.
 */
package app.plugin;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import unnamed.EnvironmentApi;

/** The environment plugin: it serves EnvironmentApi to Dart. */
public final class NativeChannelPlugin implements FlutterPlugin {
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        EnvironmentApi.setUp(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        EnvironmentApi.setUp(binding.getBinaryMessenger(), null);
        context = null;
    }
}
