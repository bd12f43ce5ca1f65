/*
 * Coroutine body that forwards one capture event to Dart. It reads the plugin's Pigeon API, builds
 * the per-instance channel name and sends the event's file and timestamp as a two-element list.
 * Because it runs on the plugin's scope, sending is tied to the plugin's lifetime.
 */
package app.detector;

import app.channel.ScreenCaptureApi;
import app.channel.ChannelReplyHandler;

import i4.r_2;
import kotlinx.coroutines.CoroutineScope;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import unnamed.Strings;

public final class CaptureDetectedSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenCaptureEvent event;
    public final ScreenCaptureDetectorPlugin plugin;

    public CaptureDetectedSender(ScreenCaptureEvent event, ScreenCaptureDetectorPlugin plugin, Continuation completion) {
        super(2, completion);
        this.event = event;
        this.plugin = plugin;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Each run gets a fresh copy bound to the given continuation, so one instance can be
        // launched more than once.
        return ((CaptureDetectedSender) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CaptureDetectedSender(this.event, this.plugin, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ScreenCaptureApi api;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        this.event.getClass();
        api = this.plugin.pigeonApi;
        // This is null once the plugin is detached from the engine, and the event is then dropped
        // without a reply.
        if (api != null) {
            Long timestamp = this.event.timestamp;
            r_2 replyCallback = new r_2(1);
            String suffix = api.messageChannelSuffix;
            // A non-empty suffix is joined with a dot, so suffix "b" gives
            // "...onCaptureDetected.b"; an empty suffix leaves the base name.
            String channelName = Strings.concat("dev.flutter.pigeon.skinai.ScreenCaptureCallback.onCaptureDetected", suffix.length() > 0 ? ".".concat(suffix) : "");
            MessageCodec codec = (MessageCodec) ScreenCaptureApi.codec.getValue();
            BinaryMessenger messenger = api.binaryMessenger;
            // The file is null for events from the Android 14 watcher, so Dart then receives
            // [null, timestamp].
            new BasicMessageChannel(messenger, channelName, codec).send(CollectionsKt.listOf(this.event.file, timestamp), new ChannelReplyHandler(replyCallback, channelName, 0));
        }
        return Unit.INSTANCE;
    }
}
