/*
 * Registers the app's plugins with a FlutterEngine, the track plugin first and then the social
 * share plugin.
 */
package io.flutter.plugins;

import app.logagent.TrackPlugin;

import io.flutter.embedding.engine.FlutterEngine;

/** The app's generated list of plugins, which FlutterActivity registers with each engine. */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        // Adds a new plugin instance on every call, so each engine gets its own plugins.
        flutterEngine.getPlugins().add(new TrackPlugin());
        flutterEngine.getPlugins().add(new app.share.SocialSharePlugin());
    }
}
