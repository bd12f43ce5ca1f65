/*
 * Answers Flutter basic-channel messages for a plugin, branching on the mode fixed at
 * construction. Mode 0 runs setup once, on the first call that finds a context: it initialises
 * preferences and registers a listener with the session, then replies true. Without a context it
 * replies false. Any other mode asks the session's push manager to refresh its token and replies
 * null.
 */
package app.channel2

import android.util.Log
import app.channel.ChannelPlugin
import app.channel.ListenerWrapper
import app.imagetask.PrefsHolder
import geometry.AppContextHolder
import io.flutter.plugin.common.BasicMessageChannel

class PluginMessageHandler(val plugin: ChannelPlugin, val mode: Int) :
    BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val channelPlugin = plugin
        when (mode) {
            0/*prefs*/-> {
                val preferences = (message as List<*>)[0] as Map<String, String>
                val c = channelPlugin.context
                if (c == null) {
                    // Without a context the reply is built from a successful false result. The
                    // error branch is therefore not taken, and Dart receives a single-element list
                    // holding false.
                    val result = Result.success(false)
                    val retError = result.exceptionOrNull()
                    if (retError != null) {
                        val errorList = if (retError is ChannelError) {
                            listOf(retError.code, retError.message, retError.details)
                        } else {
                            listOf(
                                retError.javaClass.simpleName,
                                retError.toString(),
                                "Cause: " + retError.cause + ", Stacktrace: " + Log.getStackTraceString(retError)
                            )
                        }
                        reply.reply(errorList)
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                } else if (!ChannelPlugin.initialized) {
                    ChannelPlugin.initialized = true
                    PrefsHolder.initialize(c)
                    val listener = ListenerWrapper(0, channelPlugin)
                    AppContextHolder.getSession().listeners.add(listener)
                }
                // Dart waits for an answer: push is on (or was already).
                if (c != null) reply.reply(listOf(true))
            }
            else ->{
                // The push manager may be null; then nothing is refreshed, but Dart still gets a
                // single-null reply so its await completes.
                val pushManager = AppContextHolder.getSession().pushManager
                pushManager?.refreshToken()
                reply.reply(listOf(null))
            }
        }
    }
}
