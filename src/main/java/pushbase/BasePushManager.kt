/*
 * Turns pushes into app events: a BasePushManager subclass per vendor supplies support, init and
 * token refresh, while the shared base hands tokens and messages to every listener in the push
 * session, and turns launch intents into PushMessage. Listeners are read from
 * AppContextHolder.getSession() on each call, so a listener added after the manager is built still
 * gets later tokens and taps. parseIntent ends in onMessageReceive, so a subclass that overrides
 * onMessageReceive also changes what a parsed tap does.
 */
package pushbase

import android.content.Context
import android.content.Intent
import android.os.Build
import geometry.AppContextHolder
import message.PushMessage
import share.helper.ShareDataHelper

/** The fields of a tapped push in an intent. */
private val PUSH_FIELDS = listOf("page", "url", "query", "push_id", "task_id", "msg_id")

/**
 * A vendor's push channel. The session's manager is the first whose isSupportDevice holds; tokens
 * and tapped messages go to the session's listeners.
 */
abstract class BasePushManager(context: Context) {
    // The application context is kept when there is one, so the manager does not hold an activity
    // alive; the passed context is only the fallback when applicationContext is null.
    val mContext: Context = context.applicationContext ?: context
    // Read once at construction, so the brand must be set before the manager is built.
    val mBrand: String? = Build.BRAND

    abstract val isSupportDevice: Boolean

    abstract fun init()

    abstract fun refreshToken()

    // listeners is a CopyOnWriteArrayList, so this loop walks a snapshot and a listener added or
    // removed meanwhile does not disturb it; a null token is passed on as it is.
    open fun updatePushToken(token: String?) {
        for (listener in AppContextHolder.getSession().listeners) {
            listener.onToken(token)
        }
    }

    // Every listener gets the same PushMessage instance, in list order.
    open fun onMessageReceive(message: PushMessage) {
        for (listener in AppContextHolder.getSession().listeners) {
            listener.onMessage(message)
        }
    }

    /**
     * A launch or new intent of the app that carries a tapped push (page, url, query, push_id,
     * task_id, msg_id as extras, as vivo and Xiaomi send them, or in the data URI's query, as HMS
     * and OPPO do) becomes a PushMessage, read as the tap activities read it, and is handed on.
     * Any other intent is left alone.
     */
    open fun parseIntent(intent: Intent?) {
        // Both are null for a null intent, so field yields null for every name and the method
        // returns early.
        val extras = intent?.extras
        // Only a hierarchical URI is queried; for an opaque one such as a mailto: URI, uri is null
        // and fields come from extras alone.
        val uri = intent?.data?.takeIf { it.isHierarchical }
        // An extra wins over the URI's query parameter of the same name; the URI is read only when
        // the extra is missing.
        val field = { name: String -> extras?.getString(name) ?: uri?.let { ShareDataHelper.getQueryParamSafe(it, name) } }
        // An intent carrying none of the six fields, such as a plain ACTION_MAIN launch, is
        // ignored.
        if (PUSH_FIELDS.none { field(it) != null }) {
            return
        }
        // A missing url becomes the empty string, never null.
        val url = field("url") ?: ""
        // A msg_id that is missing or not a number, such as "abc", becomes -1; the query string is
        // parsed into the params map, with an empty map for a missing query. The url is decoded
        // only when it came from extras; a url from the data URI is used as it is.
        val message = PushMessage(
            field("push_id"),
            field("task_id"),
            field("msg_id")?.toLongOrNull() ?: -1L,
            field("page"),
            if (extras?.getString("url") != null) ShareDataHelper.urlDecode(url) else url,
            ShareDataHelper.parseQuery(field("query") ?: "") as HashMap<String, String>
        )
        onMessageReceive(message)
    }
}
