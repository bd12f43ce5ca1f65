// Stand-in for the Flutter engine: it holds the messenger (which plays Dart) and the plugins.
// Plugins are attached to the engine when added, and ActivityAware plugins to the activity while
// one is attached; the activity's permission results are handed to the plugins' listeners.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Registry plugins;

    public FlutterEngine(Context context) {
        Context applicationContext = context.getApplicationContext();
        plugins = new Registry(new FlutterPlugin.FlutterPluginBinding(
                applicationContext != null ? applicationContext : context, dartExecutor));
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Attaches the activity to every ActivityAware plugin, and to those added later. */
    public void attachToActivity(Activity activity) {
        plugins.attach(activity);
    }

    /** Hands a permission result to the listeners the plugins registered; true when one took it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener l : new ArrayList<>(plugins.permissionListeners)) {
            handled |= l.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handled;
    }

    /** Detaches every plugin from the activity and the engine. */
    public void destroy() {
        plugins.attach(null);
        for (FlutterPlugin plugin : new ArrayList<>(plugins.plugins.values())) {
            plugin.onDetachedFromEngine(plugins.binding);
        }
        plugins.plugins.clear();
    }

    private static final class Registry implements PluginRegistry, ActivityPluginBinding {
        final FlutterPlugin.FlutterPluginBinding binding;
        final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
        final List<io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
        Activity activity;

        Registry(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        @Override
        public void add(FlutterPlugin plugin) {
            // As in Flutter, a second plugin of the same class is not added.
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(this);
            }
        }

        void attach(Activity next) {
            if (activity != null) {
                for (FlutterPlugin plugin : plugins.values()) {
                    if (plugin instanceof ActivityAware) {
                        ((ActivityAware) plugin).onDetachedFromActivity();
                    }
                }
                permissionListeners.clear();
            }
            activity = next;
            if (next != null) {
                for (FlutterPlugin plugin : plugins.values()) {
                    if (plugin instanceof ActivityAware) {
                        ((ActivityAware) plugin).onAttachedToActivity(this);
                    }
                }
            }
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addRequestPermissionsResultListener(io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
        }
    }
}
