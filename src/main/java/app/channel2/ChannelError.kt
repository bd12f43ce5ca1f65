package app.channel2

/** The pigeon FlutterError: an error with a code and details that travels to or from Dart. */
class ChannelError(val code: String, override val message: String?, val details: Any?) : Throwable()
