/*
 * Wires the track API to Flutter: setUp creates one BasicMessageChannel per operation, and all of
 * them share the given binary messenger and one lazily built codec. When a TrackPlugin is given,
 * each channel gets a LogAgentMessageHandler that holds that plugin and a distinct index from 0 to
 * 7. When null is given, every handler is removed, so the channels stop invoking the plugin.
 * TrackPlugin calls it with itself on attach and with null on detach.
 */
package app.logagent;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import config.LruCacheConfig;
import unnamed.StringConcat;

public final class TrackHostApi {
    /**
     * The single shared instance, which TrackHostApiHolder exposes as api.
     */
    public static final TrackHostApi instance = new TrackHostApi();

    // 编解码器延迟创建
    public static final Lazy codec = LazyKt.lazy(new LruCacheConfig(10));

    /**
     * Casts the lazy value; a ClassCastException here means the initializer produced something
     * that is not a MessageCodec.
     */
    public static MessageCodec getCodec() {
        return (MessageCodec) codec.getValue();
    }

    /**
     * Sets up an instance of `TrackHostApi` to handle messages through the `binaryMessenger`.
     */
    public static void setUp(TrackHostApi instance, BinaryMessenger binaryMessenger, final TrackPlugin api) {
        // The suffix stays empty because the length check is on an empty literal, so each channel
        // name is the bare prefix, such as dev.flutter.pigeon.track.TrackHostApi.initTrack.
        String messageChannelSuffix = "";
        if ("".length() > 0) {
            messageChannelSuffix = ".".concat("");
        }
        {
            // Each block pairs a channel name with a fixed index: 0 initTrack, 1
            // refreshConnection, 2 updateUserId, 3 updateVipType, 4 updateToken, 5 action, 6
            // pageView, 7 trace.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.initTrack", messageChannelSuffix), getCodec());
            // A null api clears the handler, which is how onDetachedFromEngine unregisters all
            // eight channels.
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 0));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.refreshConnection", messageChannelSuffix), getCodec());
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 1));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.updateUserId", messageChannelSuffix), getCodec());
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 2));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.updateVipType", messageChannelSuffix), getCodec());
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 3));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.updateToken", messageChannelSuffix), getCodec());
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 4));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.action", messageChannelSuffix), getCodec());
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 5));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.pageView", messageChannelSuffix), getCodec());
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 6));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(binaryMessenger, StringConcat.concat("dev.flutter.pigeon.track.TrackHostApi.trace", messageChannelSuffix), getCodec());
            if (api != null) {
                channel.setMessageHandler(new LogAgentMessageHandler(api, 7));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
