package pushbase

import android.content.Context
import android.content.Intent
import android.os.Build
import geometry.AppContextHolder
import message.PushMessage

/**
 * A vendor's push channel. The session's manager is the first whose isSupportDevice holds; tokens
 * and tapped messages go to the session's listeners.
 */
abstract class BasePushManager(context: Context) {
    val mContext: Context = context.applicationContext ?: context
    val mBrand: String? = Build.BRAND

    abstract val isSupportDevice: Boolean

    abstract fun init()

    abstract fun refreshToken()

    open fun updatePushToken(token: String?) {
        for (listener in AppContextHolder.getSession().listeners) {
            listener.onToken(token)
        }
    }

    open fun onMessageReceive(message: PushMessage) {
        for (listener in AppContextHolder.getSession().listeners) {
            listener.onMessage(message)
        }
    }

    open fun parseIntent(intent: Intent?) {
    }
}
