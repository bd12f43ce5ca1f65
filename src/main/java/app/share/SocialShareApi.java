/*
 * Registers five share operations as named message channels on a BinaryMessenger: initShareSdk,
 * isPlatformInstalled, getAvailablePlatforms, share and shareFile. Each channel gets a
 * ShareChannelHandler holding the plugin and an index from 0 to 4 in that order. When no plugin is
 * given, each channel gets a null handler instead, which unregisters it. All channels share one
 * codec, created lazily on first use and kept for the life of the class.
 */
package app.share;

import config.LruCacheConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.Strings;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class SocialShareApi {
    public static final SocialShareApi INSTANCE = new SocialShareApi();
    /**
     * Initialized on the first getValue from the LruCacheConfig built below, then reused by every
     * channel across all setUp calls.
     */
    public static final Lazy messageCodec;

    static {
        LruCacheConfig lruCacheConfig = new LruCacheConfig(6);
        messageCodec = LazyKt.lazy(lruCacheConfig);
    }

    public static void setUp(SocialShareApi shareApi, BinaryMessenger binaryMessenger, SocialSharePlugin plugin) {
        String channelSuffix;
        Lazy codec;

        // An empty suffix leaves the names as they are; a suffix "x" would become ".x" before
        // Strings.channelName joins it to each base name.
        channelSuffix = "";
        if (channelSuffix.length() > 0) {
            channelSuffix = ".".concat(channelSuffix);
        }
        int i = 0;
        String channelName = "dev.flutter.pigeon.social_share.SocialShareApi.initShareSdk";
        String finalChannelName = Strings.channelName(channelName, channelSuffix);
        codec = messageCodec;
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, finalChannelName, (MessageCodec) codec.getValue());
        if (plugin != null) {
            // Index 0 tells the shared handler type which operation this channel serves; the
            // channels below use 1 to 4.
            basicMessageChannel.setMessageHandler(new ShareChannelHandler(plugin, i));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        i = 1;
        channelName = "dev.flutter.pigeon.social_share.SocialShareApi.isPlatformInstalled";
        finalChannelName = Strings.channelName(channelName, channelSuffix);
        basicMessageChannel = new BasicMessageChannel(binaryMessenger, finalChannelName, (MessageCodec) codec.getValue());
        if (plugin != null) {
            basicMessageChannel.setMessageHandler(new ShareChannelHandler(plugin, i));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        i = 2;
        channelName = "dev.flutter.pigeon.social_share.SocialShareApi.getAvailablePlatforms";
        finalChannelName = Strings.channelName(channelName, channelSuffix);
        basicMessageChannel = new BasicMessageChannel(binaryMessenger, finalChannelName, (MessageCodec) codec.getValue());
        if (plugin != null) {
            basicMessageChannel.setMessageHandler(new ShareChannelHandler(plugin, i));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        channelName = "dev.flutter.pigeon.social_share.SocialShareApi.share";
        finalChannelName = Strings.channelName(channelName, channelSuffix);
        // The index is set after the name here but still before the handler is built, so share
        // gets 3.
        i = 3;
        basicMessageChannel = new BasicMessageChannel(binaryMessenger, finalChannelName, (MessageCodec) codec.getValue());
        if (plugin != null) {
            basicMessageChannel.setMessageHandler(new ShareChannelHandler(plugin, i));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        i = 4;
        channelName = "dev.flutter.pigeon.social_share.SocialShareApi.shareFile";
        finalChannelName = Strings.channelName(channelName, channelSuffix);
        basicMessageChannel = new BasicMessageChannel(binaryMessenger, finalChannelName, (MessageCodec) codec.getValue());
        if (plugin != null) {
            basicMessageChannel.setMessageHandler(new ShareChannelHandler(plugin, i));
            // Returning here keeps the last channel's handler; only a null plugin reaches the
            // clearing call below.
            return;
        }
        basicMessageChannel.setMessageHandler(null);
    }
}
