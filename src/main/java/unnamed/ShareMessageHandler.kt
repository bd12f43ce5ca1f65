/*
 * Answers share-related Flutter channel messages, with the operation chosen by the id fixed at
 * construction. Id 0 reports whether the app behind a SharePlatform is installed. Id 2 converts
 * the request into the app.share types and forwards it to ShareChannelHandler. Any other id sends
 * a file to a given package through an ACTION_SEND intent backed by a FileProvider URI. Replies
 * are one-element lists holding the value, or the list built by ShareDataHelper.wrapError.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import io.flutter.plugin.common.BasicMessageChannel
import java.io.File
import share.ShareChannelPlugin

internal class ShareMessageHandler (
    private val shareHost: ShareChannelPlugin,
    private val id: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    public override fun onMessage(message: Any?, reply:
            BasicMessageChannel.Reply<Any?>) {
        when (this.id) {
            0 -> {
                run {
                    val args = message as List<Any?>
                    run {
                        val sharePlatform = args[0] as SharePlatform
                            run {
                            var wrapped: List<*>
                            try {
                                // Starts true and flips to false when there is no context or the
                                // package lookup fails.
                                var installed = true
                                val context = shareHost.context
                                if (context != null) {
                                    // Maps the enum by ordinal, so its constant order must stay in
                                    // step with these three branches. An ordinal above 2 throws,
                                    // and the outer catch turns that into an error reply.
                                    val targetPackage = when (sharePlatform.ordinal) {
                                        0 -> "com.tencent.mm"
                                        1 -> "com.tencent.mobileqq"
                                        2 -> "com.xingin.xhs"
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    // an app counts as installed when its package info can be read
                                    try {
                                        // Flags 0 only asks whether the package exists. A missing
                                        // package throws NameNotFoundException, which is caught
                                        // below and treated as not installed.
                                        context.packageManager.getPackageInfo(targetPackage, 0)
                                    } catch (e: Throwable) {
                                        installed = false
                                    }
                                } else {
                                    // A missing context reports false rather than an error.
                                    installed = false
                                }
                                wrapped = listOf(installed)

                            } catch (exception:
                                     Throwable) {
                                wrapped = share.helper.ShareDataHelper.wrapError(exception)
                            }
                            reply.reply(wrapped)
                        }
                    }
                }
            }
            1 -> {
                run {
                    var wrapped: List<*>
                    try {
                        wrapped = listOf(ArrayList<SharePlatform>())
                    } catch (exception: Throwable) {
                        wrapped = share.helper.ShareDataHelper.wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            }
            2 -> {
                run {
                    val args = message as List<Any?>
                    run {
                        val data = args[0] as ShareData
                        val platform = args[1] as
                                SharePlatform
                        // The share itself is the social_share API's (ShareChannelHandler op 3): hand
                        // the request on in its types and answer with this channel's ShareResult.
                        val plugin = app.share.SocialSharePlugin().also { it.context = shareHost.context }
                        // Both enums are converted by name with valueOf, so each constant must
                        // exist under the same name in app.share, or IllegalArgumentException
                        // escapes onMessage. The final field is always null.
                        val request = listOf(app.share.ShareData(data.contentType?.let { app.share.ShareMediaType.valueOf(it.name) }, data.title, data.description, data.text, data.imagePaths, data.url, data.thumbnailUrl, data.filePath, data.mimeType, data.videoPath, data.thumbnailPath, null), app.share.SharePlatform.valueOf(platform.name))
                        app.share.ShareChannelHandler(plugin, 3).onMessage(request) { answer ->
                            val result = (answer as List<*>)[0] as? app.share.ShareResult
                            reply.reply(if (result == null) answer else listOf(ShareResult(result.success, result.errorCode, result.errorMessage)))
                        }
                        return
                    }
                }
            }
            else -> {
                run {
                    val args = message as List<Any?>
                    run {
                        // The layout is file path, target package, optional activity class name,
                        // MIME type, and only the class name may be null.
                        val filePath = args[0] as String
                        val packageName = args[1] as String
                        val className = args[2] as String?
                        val type = args[3] as String
                            val replyWrapper = ReplyHandler(
                                    reply,
                                    0
                            ).replyWrapper
                        // Turns a Result into the channel's reply shape: a failure becomes the
                        // wrapError list, and a success becomes [value].
                        val callback: (Result<Boolean>) -> Unit = { result ->
                            val error = result.exceptionOrNull()
                            if (error != null) {
                                replyWrapper.reply(share.helper.ShareDataHelper.wrapError(error))
                            } else {
                                replyWrapper.reply(listOf(result.getOrNull()))
                            }
                        }
                        try {
                            val context = shareHost.context
                            if (context == null) {
                                callback(Result.success(false))
                                return
                            }
                            val intent = Intent(Intent.ACTION_SEND)
                            // A non-empty class name pins an exact activity. A null or empty one
                            // only limits the intent to the package and lets the system pick its
                            // activity.
                            if (!className.isNullOrEmpty()) {
                                intent.setClassName(packageName, className)
                            } else {
                                intent.setPackage(packageName)
                            }
                            intent.type = type
                            val file = File(filePath)
                            // The authority is the app's package plus ".skfileprovider", so x.y
                            // becomes x.y.skfileprovider. It must match a declared provider, and
                            // the file must fall under that provider's paths, or getUriForFile
                            // throws IllegalArgumentException, which is reported as false below.
                            val uriForFile: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.packageName + ".skfileprovider",
                                    file
                            )
                            context.grantUriPermission(
                                    context.packageName,
                                    uriForFile,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
                            // Needed because the context may not be an Activity, and starting an
                            // activity from a non-Activity context requires a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                            // true only means the intent was started, not that the share finished.
                            callback(Result.success(true))
                            return
                        } catch (e: Throwable) {
                            // Any failure, such as no activity handling the intent, is logged and
                            // reported as false at the end, not as an error reply.
                            e.printStackTrace()
                        }
                        callback(Result.success(false))
                    }
                }
            }
        }
    }
}
