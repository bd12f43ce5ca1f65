/*
 * Routes Flutter BasicMessageChannel messages to tracking calls, with the operation fixed by the
 * id given at construction, so each channel gets its own instance. Every branch reads its
 * arguments by position from a List, calls TrackPlugin or LogAgentHelper, and replies with a
 * one-element list. That list holds null on success or ShareDataHelper.wrapError's list on
 * failure. The casts run before each try block, so a malformed message throws out of onMessage and
 * no reply is sent. Ids 0 to 6 are matched explicitly, and every other id falls through to
 * trackTrace.
 */
package app.logagent

import app.logagent.TrackPlugin
import com.pelrofen.logagent.LogAgentHelper
import share.helper.ShareDataHelper
import io.flutter.plugin.common.BasicMessageChannel

internal class LogAgentMessageHandler (
    private val service: TrackPlugin,
    private val id: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Every branch passes a caught Throwable here, so the failure reply has the same shape for
        // every operation.
        val wrapError: (Throwable) -> List<*> = { exception ->
            ShareDataHelper.wrapError(exception)
        }
        // The id never changes after construction, so one instance always performs the same
        // operation whatever the message contains.
        when (id) {
            0 ->
                {
                    run {
                        // This cast is outside the try, so a non-list message or a list shorter
                        // than seven elements throws ClassCastException or
                        // IndexOutOfBoundsException to the caller instead of producing an error
                        // reply.
                        val args = message as List<Any?>
                        run {
                            // The message order is isRelease, appID, unionToken, child channel,
                            // main channel, advertId, host. All seven are non-null casts, so a
                            // null in any slot throws here.
                            val isRelease = args[0] as Boolean
                            val appID = args[1] as String
                            val unionToken = args[2] as String
                            val childChannelID = args[3] as String
                            val mainChannelID = args[4] as String
                            val advertId = args[5] as String
                            val host = args[6] as String
                            run {
                                var wrapped: List<*>
                                try {
                                    // isRelease moves from the first position in the message to
                                    // the last in the call, and the six strings keep their
                                    // relative order.
                                    service.initTrack(
                                            appID,
                                            unionToken,
                                            childChannelID,
                                            mainChannelID,
                                            advertId,
                                            host,
                                            isRelease,
                                    )
                                    // Success carries no value, so the reply is [null].
                                    wrapped = listOf(null)
                                } catch (exception: Throwable) {
                                    // Catches Throwable, not only Exception, so errors raised
                                    // inside initTrack also become an error reply.
                                    wrapped = wrapError(exception)
                                }
                                // Reached on both paths, so once decoding has passed the message
                                // is answered exactly once.
                                reply.reply(wrapped)
                            }
                        }
                    }
                }
            1 ->
                {
                    run {
                        var wrapped: List<*>
                        try {
                            wrapped = listOf(null)
                        } catch (exception: Throwable) {
                            wrapped = wrapError(exception)
                        }
                        reply.reply(wrapped)
                    }
                }
            2 ->
                {
                    run {
                        val args = message as List<Any?>
                        run {
                            // This slot is nullable, and a Dart null arrives as Kotlin null.
                            val userId = args[0] as String?
                            run {
                                var wrapped: List<*>
                                try {
                                    // Null is replaced by an empty string, so [null] results in
                                    // updateUserId("") rather than an exception.
                                    LogAgentHelper.updateUserId(userId?: "")
                                    wrapped = listOf(null)
                                } catch (exception: Throwable) {
                                    wrapped = wrapError(exception)
                                }
                                reply.reply(wrapped)
                            }
                        }
                    }
                }
            3 ->
                {
                    run {
                        val args = message as List<Any?>
                        run {
                            // The VIP status travels as a nullable String, not a Boolean, and null
                            // is sent on as an empty string.
                            val isVip = args[0] as String?
                            run {
                                var wrapped: List<*>
                                try {
                                    LogAgentHelper.updateVipStatus(isVip?: "")
                                    wrapped = listOf(null)
                                } catch (exception: Throwable) {
                                    wrapped = wrapError(exception)
                                }
                                reply.reply(wrapped)
                            }
                        }
                    }
                }
            4 ->
                {
                    run {
                        val args = message as List<Any?>
                        run {
                            val part = args[0] as String?
                            run {
                                var wrapped: List<*>
                                try {
                                    wrapped = listOf(null)
                                } catch (exception: Throwable) {
                                    wrapped = wrapError(exception)
                                }
                                reply.reply(wrapped)
                            }
                        }
                    }
                }
            5 ->
                {
                    run {
                        val args = message as List<Any?>
                        run {
                            // pageName and action are required, so a null in slot 0 or 1 throws
                            // before the try, while slots 2 to 5 may be null. The map cast is
                            // unchecked because of generic erasure: only the map object is tested,
                            // and its keys and values are not checked here.
                            val pageName = args[0] as String
                            val action = args[1] as String
                            val triggerWay = args[2] as String?
                            val area = args[3] as String?
                            val page = args[4] as String?
                            val properties = args[5] as Map<String, String>?
                            run {
                                var wrapped: List<*>
                                try {
                                    // Nullable values are passed through as null, unlike the
                                    // userId and VIP branches, which substitute an empty string.
                                    service.trackAction(
                                            pageName,
                                            action,
                                            triggerWay,
                                            area,
                                            page,
                                            properties,
                                    )
                                    wrapped = listOf(null)
                                } catch (exception: Throwable) {
                                    wrapped = wrapError(exception)
                                }
                                reply.reply(wrapped)
                            }
                        }
                    }
                }
            6 ->
                {
                    run {
                        val args = message as List<Any?>
                        run {
                            // Page views use five slots: pageName (required), triggerWay, area,
                            // ccuuid and properties, with no action or page slot.
                            val pageName = args[0] as String
                            val triggerWay = args[1] as String?
                            val area = args[2] as String?
                            val ccuuid = args[3] as String?
                            val properties = args[4] as Map<String, String>?
                            run {
                                var wrapped: List<*>
                                try {
                                    service.trackPageView(
                                            pageName,
                                            triggerWay,
                                            area,
                                            ccuuid,
                                            properties,
                                    )
                                    wrapped = listOf(null)
                                } catch (exception: Throwable) {
                                    wrapped = wrapError(exception)
                                }
                                reply.reply(wrapped)
                            }
                        }
                    }
                }
            else ->
                {
                    // Any id outside 0 to 6, including negatives, lands here. The message layout
                    // matches id 5, but the call is trackTrace.
                    run {
                        val args = message as List<Any?>
                        run {
                            val pageName = args[0] as String
                            val action = args[1] as String
                            val triggerWay = args[2] as String?
                            val area = args[3] as String?
                            val page = args[4] as String?
                            val properties = args[5] as Map<String, String>?
                            run {
                                var wrapped: List<*>
                                try {
                                    // Takes the same arguments, in the same order, as trackAction
                                    // in branch 5.
                                    service.trackTrace(
                                            pageName,
                                            action,
                                            triggerWay,
                                            area,
                                            page,
                                            properties,
                                    )
                                    wrapped = listOf(null)
                                } catch (exception: Throwable) {
                                    wrapped = wrapError(exception)
                                }
                                reply.reply(wrapped)
                            }
                        }
                    }
                }
        }
    }
}
