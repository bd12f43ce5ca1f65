package app.detector;

import app.channel.ScreenCaptureApi;
import app.channel.ScreenCaptureCodec;
import app.channel.ScreenCaptureDetectorApi;
import app.channel.ScreenCaptureMessageHandler;

import android.content.Context;

import i4.E_2;
import i4.g0_2;
import i4.x_2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.lang.ref.WeakReference;

import n4.n_2;

import unnamed.Strings;

public final class ScreenCaptureDetectorPlugin implements FlutterPlugin, ScreenCaptureDetectorApi {
    public Context context;
    public WeakReference activityRef;
    public ScreenCaptureApi pigeonApi;
    public ScreenCaptureWatcher watcher;
    public n4.c_2 scope;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        g0_2 job = new g0_2();
        p4.e_2 dispatcher = E_2.a;
        this.scope = x_2.a(io.sentry.config.a_2.u(job, n_2.a));
        BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        ScreenCaptureDetectorApi.Companion.getClass();
        String channelName = Strings.concat("dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.startDetector", "");
        Lazy codecHolder = ScreenCaptureCodec.codec;
        MessageCodec startCodec = (MessageCodec) codecHolder.getValue();
        new BasicMessageChannel(binaryMessenger, channelName, startCodec).setMessageHandler(new ScreenCaptureMessageHandler(this, 0));

        String channelName2 = Strings.concat("dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.stopDetector", "");
        MessageCodec stopCodec = (MessageCodec) codecHolder.getValue();
        new BasicMessageChannel(binaryMessenger, channelName2, stopCodec).setMessageHandler(new ScreenCaptureMessageHandler(this, 1));

        String channelName3 = Strings.concat("dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.isLikelyScreenshot", "");
        MessageCodec likelyScreenshotCodec = (MessageCodec) codecHolder.getValue();
        new BasicMessageChannel(binaryMessenger, channelName3, likelyScreenshotCodec).setMessageHandler(new ScreenCaptureMessageHandler(this, 2));

        BinaryMessenger messenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
        this.pigeonApi = new ScreenCaptureApi(messenger);
        this.context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ScreenCaptureWatcher watcher2 = this.watcher;
        if (watcher2 != null) {
            watcher2.stop();

        }
        this.watcher = null;
        this.pigeonApi = null;
        n4.c_2 scope2 = this.scope;
        if (scope2 != null) {
            x_2.b(scope2);
        }
        this.scope = null;
    }

}
