/*
 * Answers environment queries from Flutter, with handlerId, fixed at construction, choosing the
 * branch onMessage runs. Every branch computes one value and passes it to K3.f_2.a. When that
 * returns a Throwable, the handler replies with ShareDataHelper.wrapError of it; otherwise it
 * replies with ShareDataHelper.toSingletonList of the value. The two device branches read the
 * context field of the NativeChannelPlugin and fall back to an empty string when it is null or the
 * lookup fails, so Flutter still receives a reply.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import app.device.DeviceIds;
import app.plugin.NativeChannelPlugin;
import share.helper.ShareDataHelper;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

// 0: getEnvInfo, 1: getDeviceId, otherwise getAppVendor
public final class EnvironmentMessageHandler implements BasicMessageChannel.MessageHandler {
    /**
     * Set from the id passed by EnvironmentApi.setUp; every value other than 0 and 1 reaches the
     * default branch.
     */
    public final int handlerId;
    public final NativeChannelPlugin api;

    public EnvironmentMessageHandler(NativeChannelPlugin api, int handlerId) {
        this.handlerId = handlerId;
        this.api = api;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.handlerId) {
            case 0:
                Intrinsics.checkNotNullParameter(reply, "reply");
                // Calling getClass on api throws NullPointerException when it is null, before any
                // reply is sent; the plugin is not otherwise used in this branch.
                this.api.getClass();
                // LinkedHashMap keeps insertion order when the codec writes the map; its single
                // entry holds a fixed value.
                Map<String, String> envInfo = new LinkedHashMap<>();
                envInfo.put("abroadVersion", "0");
                Throwable throwableCheck = K3.f_2.a(envInfo);
                if (throwableCheck != null) {
                    reply.reply(ShareDataHelper.wrapError(throwableCheck));
                    return;
                } else {
                    reply.reply(ShareDataHelper.toSingletonList(envInfo));
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(reply, "reply");
                // Replies in this branch go through the reply field of this ReplyHandler rather
                // than through the incoming reply directly.
                final ReplyHandler replyHandler = new ReplyHandler(reply, 1);
                final NativeChannelPlugin nativeChannelPlugin = this.api;
                Context context = nativeChannelPlugin.context;
                BasicMessageChannel.Reply reply2 = replyHandler.reply;
                if (context == null) {
                    Throwable throwableCheck2 = K3.f_2.a("");
                    if (throwableCheck2 != null) {
                        reply2.reply(ShareDataHelper.wrapError(throwableCheck2));
                        return;
                    } else {
                        reply2.reply(ShareDataHelper.toSingletonList(""));
                        return;
                    }
                }
                // The try also covers the check and the reply call, so anything they throw is
                // caught as well and answered with an empty string.
                try {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    // A missing secure setting yields null, which is mapped to an empty string so
                    // the value sent is never null.
                    if (androidId == null) {
                        androidId = "";
                    }
                    Throwable throwableCheck3 = K3.f_2.a(androidId);
                    if (throwableCheck3 != null) {
                        reply2.reply(ShareDataHelper.wrapError(throwableCheck3));
                        return;
                    } else {
                        reply2.reply(ShareDataHelper.toSingletonList(androidId));
                        return;
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                    Throwable throwableCheck4 = K3.f_2.a("");
                    if (throwableCheck4 != null) {
                        reply2.reply(ShareDataHelper.wrapError(throwableCheck4));
                        return;
                    } else {
                        reply2.reply(ShareDataHelper.toSingletonList(""));
                        return;
                    }
                }
            default:
                Intrinsics.checkNotNullParameter(reply, "reply");
                NativeChannelPlugin vendorPlugin = this.api;
                Context context2 = vendorPlugin.context;
                if (context2 == null) {
                    Throwable throwableCheck5 = K3.f_2.a("");
                    if (throwableCheck5 != null) {
                        reply.reply(ShareDataHelper.wrapError(throwableCheck5));
                        return;
                    } else {
                        reply.reply(ShareDataHelper.toSingletonList(""));
                        return;
                    }
                }
                // Stays empty when DeviceIds.getId returns null or throws; unlike the branch
                // above, only the lookup sits inside the try.
                String idString = "";
                try {
                    String id = DeviceIds.getId(context2);
                    if (id != null) {
                        idString = id;
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                Throwable throwableCheck6 = K3.f_2.a(idString);
                if (throwableCheck6 != null) {
                    reply.reply(ShareDataHelper.wrapError(throwableCheck6));
                    return;
                } else {
                    reply.reply(ShareDataHelper.toSingletonList(idString));
                    return;
                }
        }
    }
}
