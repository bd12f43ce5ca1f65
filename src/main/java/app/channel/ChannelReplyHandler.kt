/*
 * Turns Dart's answer to a message the app sent into a Result for the sender's callback;
 * channelName only goes into the error text used when the channel cannot be reached.
 */
package app.channel

import app.channel2.ChannelError
import io.flutter.plugin.common.BasicMessageChannel

/**
 * The reply to a message the app sent to Dart on a pigeon Flutter API channel, by kind. Kind 0
 * (ScreenCaptureCallback): a list of code, message and details is Dart's error, any other list is
 * success, and no list means the channel could not be reached. The outcome goes to callback.
 */
class ChannelReplyHandler(
    @JvmField val callback: (Result<Unit>) -> Unit,
    @JvmField val channelName: String,
    @JvmField val kind: Int,
) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        if (reply is List<*>) {
            // More than one item means an error list, e.g. ["bad", "oops", null] becomes
            // ChannelError("bad", "oops", null), while a one-item list such as [null] counts as
            // success.
            if (reply.size > 1) {
                callback(Result.failure(ChannelError(reply[0] as String, reply[1] as String?, reply[2])))
            } else {
                callback(Result.success(Unit))
            }
        } else {
            callback(Result.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")))
        }
    }
}
