/*
 * Flutter plugin that wires the share channels to itself while attached to an engine and keeps the
 * application context for that time. Attaching registers every channel with this plugin as the
 * handler target; detaching clears the channels and drops the context. initShareSdk registers the
 * share SDK with the stored context at most once per plugin instance. The activity callbacks only
 * null-check their binding.
 */
package app.share;

import app.callback.FlashRequestHelper;

import android.content.Context;

import com.xiaomi.push.service.ShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import kotlin.jvm.internal.Intrinsics;

public final class SocialSharePlugin implements FlutterPlugin, ShareApiProvider, ActivityAware {
    public Context context;
    /**
     * Its flashWorkaround flag records that SDK registration has started, so later calls skip it.
     */
    public final FlashRequestHelper initState = new FlashRequestHelper(4);

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        Intrinsics.checkNotNullParameter(activityPluginBinding, "binding");
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // The channels are live before the context is stored, and initShareSdk does nothing while
        // context is still null.
        SocialShareApi.setUp(ShareApiProvider.api, binaryMessenger, this);
        context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public final void onDetachedFromActivity() {
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // A null plugin clears every channel's handler, and the null context then makes
        // initShareSdk a no-op.
        SocialShareApi.setUp(ShareApiProvider.api, binaryMessenger, null);
        context = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        Intrinsics.checkNotNullParameter(activityPluginBinding, "binding");
    }

    public final void initShareSdk() {
        Context context = this.context;
        // Without a context the flag stays unset, so a later call made after attaching can still
        // register.
        if (context != null) {
            if (!initState.flashWorkaround) {
                // The flag is set before registering, so if registration throws, later calls do
                // not retry.
                initState.flashWorkaround = true;
                XhsShareSdk.registerApp(context, "YOUR_XHS_APP_KEY", new XhsShareGlobalConfig().setEnableLog(true).setClearCacheWhenShareComplete(true), new ShareRegisterCallback(8));
                XhsShareSdk.setShareCallback(new io.sentry.hints.ShareResultCallback(8));
            }
        }
    }
}
