/*
 * Registers handlers for three environment queries on Flutter message channels, all built on the
 * single lazily created codec held in codec. Each channel gets an EnvironmentMessageHandler whose
 * id, 0 to 2, selects what it answers. When the plugin is null, each handler is set to null
 * instead, which detaches that channel.
 */
package unnamed;

import config.LruCacheConfig;
import app.plugin.NativeChannelPlugin;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class EnvironmentApi {
    public static final EnvironmentApi INSTANCE = new EnvironmentApi();
    // Lazily created message codec
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(new LruCacheConfig(2));

    /**
     * lazyCodec.getValue() builds the codec on the first call and returns that same instance
     * afterwards, so all three channels share one codec object.
     */
    public static void setUp(BinaryMessenger binaryMessenger, NativeChannelPlugin nativeChannelPlugin) {
        kotlin.Lazy lazyCodec = codec;
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.skinai.EnvironmentApi.getEnvInfo", (MessageCodec) lazyCodec.getValue());
        if (nativeChannelPlugin != null) {
            // Id 0 makes the handler reply with the environment map, 1 with the Android ID setting
            // and 2 with the DeviceIds value, in line with the channel names.
            basicMessageChannel.setMessageHandler(new EnvironmentMessageHandler(nativeChannelPlugin, 0));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.skinai.EnvironmentApi.getDeviceId", (MessageCodec) lazyCodec.getValue());
        if (nativeChannelPlugin != null) {
            basicMessageChannel2.setMessageHandler(new EnvironmentMessageHandler(nativeChannelPlugin, 1));
        } else {
            basicMessageChannel2.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.skinai.EnvironmentApi.getAppVendor", (MessageCodec) lazyCodec.getValue());
        if (nativeChannelPlugin != null) {
            basicMessageChannel3.setMessageHandler(new EnvironmentMessageHandler(nativeChannelPlugin, 2));
        } else {
            basicMessageChannel3.setMessageHandler(null);
        }
    }
}
