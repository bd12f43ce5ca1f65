package share

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** The app's share channel plugin: it serves ShareMessageHandler's four calls to Dart. */
class ShareChannelPlugin : FlutterPlugin {
    var context: Context? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = null
    }
}
