/*
 * Bridges Flutter track calls to LogAgentHelper. Attaching to the engine records the Application
 * and registers the TrackHostApi channels with this plugin, and detaching clears both. initTrack
 * configures LogAgentHelper once per process, guarded by TrackConfig.initialized. Each track
 * method logs its arguments, builds an ordered parameter map with buildParams and forwards it only
 * after that flag is set, so events sent before initTrack are dropped rather than queued.
 */
package app.logagent;

import android.app.Application;
import android.content.Context;

import com.pelrofen.logagent.LogAgentHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.AppLog;

import org.json.JSONObject;

public final class TrackPlugin implements FlutterPlugin, TrackHostApiHolder {
    /**
     * Null before attach, after detach, or when the context is not an Application; initTrack does
     * nothing while it is null.
     */
    public Application application;

    /**
     * Keys go in insertion order: type, from, scheme, then the data entries. Null values for the
     * three fixed fields are skipped, and data can overwrite them. Example: type click with data
     * {type=x, id=5} gives {type=x, id=5}, and type keeps its first slot because LinkedHashMap
     * keeps the original position on a repeated put.
     */
    public static LinkedHashMap<String, String> buildParams(String type, String from, String scheme, Map<String, String> data) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (type != null) {
            params.put("type", type);
        }

        if (from != null) {
            params.put("from", from);
        }

        if (scheme != null) {
            params.put("scheme", scheme);
        }

        if (data != null) {
            for (final Map.Entry<String, String> entry : data.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        return params;
    }

    public void initTrack(
            String hostUrl,
            String appId,
            String appName,
            String appVersion,
            String channelCode,
            String buildTime,
            boolean isSandbox
    ) {
        // Logged before any checks, so the message appears even when the call then returns without
        // initializing.
        AppLog.log(
                "\n            initTrack:\n            - isSandbox: " + isSandbox
                        + "\n            - domain: " + hostUrl
                        + "\n            - deviceId: " + appId
                        + "\n            - clientApp: " + appName
                        + "\n            - appVersionName: " + appVersion
                        + "\n            - vendor: " + channelCode
                        + "\n            - buildTime: " + buildTime
                        + "\n        "
        );

        final Application app = application;
        if (app == null) {
            return;
        }

        // Once the flag is set, later calls return here, so a second initTrack with other values,
        // including a different sandbox flag, has no effect for the rest of the process.
        if (TrackConfig.initialized) {
            return;
        }
        // Must be set before socketHost is chosen, because that line reads TrackConfig.sandbox
        // rather than isSandbox.
        TrackConfig.sandbox = isSandbox;
        final String domainUrl = (isSandbox ? "https://api-sandbox.example" : "https://api.example").concat("/api/domain");
        final String socketHost = TrackConfig.sandbox ? "msg-sandbox.example:10010" : "msg.example:443";

        {
            // The callback, the log delegate and the lifecycle callback are all installed before
            // LogAgentHelper.init is called.
            LogAgentHelper.setCallback(new ClientAppLogCallback(appName));
            LogAgentHelper.setLogDelegate(new LogDelegateImpl());
            LogAgentHelper.setDefaultLifeCycleCallback(app);
            LogAgentHelper.init(
                    app,
                    0,
                    isSandbox,
                    false,
                    false,
                    buildTime,
                    appName,
                    appVersion,
                    channelCode,
                    "",
                    appId,
                    false,
                    true,
                    domainUrl,
                    socketHost
            );

            // Set only after init returns; if init throws, the flag stays false and a later
            // initTrack tries again.
            TrackConfig.initialized = true;
        }
    }

    public void trackAction(String actionId, String pageId, String type, String from, String scheme, Map<String, String> data) {
        AppLog.log(
                "\n            action:\n            - actionId: " + actionId
                        + "\n            - pageId: " + pageId
                        + "\n            - type: " + type
                        + "\n            - from: " + from
                        + "\n            - scheme: " + scheme
                        + "\n            - data: " + data
                        + "\n        "
        );
        final LinkedHashMap<String, String> params = buildParams(type, from, scheme, data);
        // Before initTrack succeeds, the event is logged and its map built, but it is never sent
        // and nothing keeps it for later.
        if (!TrackConfig.initialized) {
            return;
        }

        // Note the argument order: pageId comes before actionId here, the reverse of this method's
        // parameters.
        LogAgentHelper.action(pageId, actionId, new JSONObject(params));
    }

    public void trackPageView(String pageId, String type, String from, String scheme, Map<String, String> data) {
        AppLog.log(
                "\n            pageView:\n            - pageId: " + pageId
                        + "\n            - type: " + type
                        + "\n            - from: " + from
                        + "\n            - scheme: " + scheme
                        + "\n            - data: " + data
                        + "\n        "
        );
        final LinkedHashMap<String, String> params = buildParams(type, from, scheme, data);
        if (!TrackConfig.initialized) {
            return;
        }

        LogAgentHelper.pageView(pageId, new JSONObject(params));
    }

    public void trackTrace(String traceId, String pageId, String type, String from, String scheme, Map<String, String> data) {
        AppLog.log(
                "\n            trace:\n            - traceId: " + traceId
                        + "\n            - pageId: " + pageId
                        + "\n            - type: " + type
                        + "\n            - from: " + from
                        + "\n            - scheme: " + scheme
                        + "\n            - data: " + data
                        + "\n        "
        );
        final LinkedHashMap<String, String> params = buildParams(type, from, scheme, data);
        if (!TrackConfig.initialized) {
            return;
        }

        // As with action, pageId comes before traceId in the forwarded call.
        LogAgentHelper.trace(pageId, traceId, new JSONObject(params));
    }

    // ################################ plugin overrides
    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        final Context context = flutterPluginBinding.getApplicationContext();
        application = context instanceof Application ? (Application) context : null;
        final BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        // Passing this makes every TrackHostApi channel deliver to this plugin; api comes from
        // TrackHostApiHolder.
        TrackHostApi.setUp(api, binaryMessenger, this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // After detach, initTrack returns early, and setUp with null removes every channel
        // handler.
        application = null;
        final BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        TrackHostApi.setUp(api, binaryMessenger, null);
    }
}
