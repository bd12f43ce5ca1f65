/*
 * Connects the app's share API between Dart and Android for each engine that adds this plugin.
 * Attaching stores the application context and installs one handler per method name; detaching
 * removes them and drops the context. All four channels share one lazily built codec, and the
 * handler's id is the method's index in METHODS, so the order of that list must match
 * ShareMessageHandler's ids.
 */
package share

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import unnamed.PigeonMessageCodec
import unnamed.ShareMessageHandler

/** The app's share channel plugin: it serves ShareMessageHandler's four calls to Dart. */
class ShareChannelPlugin : FlutterPlugin {
    /**
     * Null before attach and after detach, so handlers must expect no context.
     */
    var context: Context? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The context is stored before the handlers go in, so a message arriving at once already
        // finds it.
        context = binding.applicationContext
        setUp(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Handlers are removed before the context is cleared, so no new message reaches a plugin
        // without context.
        setUp(binding.binaryMessenger, null)
        context = null
    }

    companion object {
        /** The ShareApi methods, in ShareMessageHandler's id order (0 to 3). */
        val METHODS = listOf("isPlatformInstalled", "getAvailablePlatforms", "share", "shareFile")
        /**
         * Built on first use and then reused for every engine.
         */
        private val codec by lazy { PigeonMessageCodec(0) }

        /** Installs the handlers on dev.flutter.pigeon.skinai.ShareApi.<method>, or clears them for null. */
        fun setUp(messenger: BinaryMessenger, plugin: ShareChannelPlugin?) {
            // The index becomes the handler's id; for example shareFile, at index 3, gets id 3.
            METHODS.forEachIndexed { id, method ->
                BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.skinai.ShareApi.$method", codec)
                    .setMessageHandler(plugin?.let { ShareMessageHandler(it, id) })
            }
        }
    }
}
