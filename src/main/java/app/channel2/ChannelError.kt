package app.channel2

/** An error a channel reply carries to Dart as [code, message, details] (pigeon's FlutterError). */
class ChannelError(val code: String, override val message: String?, val details: Any?) : Throwable(message)
