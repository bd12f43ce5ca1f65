/*
 * Answers messages on a Flutter BasicMessageChannel, with the constructor's operation number
 * choosing the action: 0 sets up the share SDK, 1 reports whether the app for a SharePlatform is
 * installed, 2 returns an empty platform list, 3 shares ShareData to a platform, and any other
 * number sends one file to a given package. Arguments arrive as a List whose positions are fixed
 * for each operation. Replies are one-element lists or the output of ShareDataHelper.wrapError.
 * For SharePlatform.XHS the share goes through XhsShareSdk. Other platforms get an Intent aimed at
 * a fixed package or activity, with retries and a chooser as fallbacks.
 */
package app.share

import app.callback.FlashRequestHelper
import app.files.FileUriHelper
import share.helper.ShareDataHelper

import android.content.Intent
import android.net.Uri

import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean
import com.xingin.xhssharesdk.model.sharedata.XhsNote
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo
import com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean

import io.flutter.plugin.common.BasicMessageChannel

import java.io.File

/**
 * One instance serves one operation. The plugin supplies the Context and the SDK setup. A null
 * plugin.context makes operations 1 and 3 and the file share report failure instead of throwing.
 */
class ShareChannelHandler(
    private val plugin: SocialSharePlugin,
    private val operation: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Dispatches on operation alone; arg is read only by operation 1, operation 3 and the default
     * branch.
     */
    override fun onMessage(arg: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (operation) {
            // listOf(null) signals success with no value, while anything thrown by initShareSdk is
            // passed to ShareDataHelper.wrapError instead.
            0 -> reply.reply(
                runCatching {
                    plugin.initShareSdk()
                    listOf(null)
                }.getOrElse { ShareDataHelper.wrapError(it) }
            )

            1 -> {
                // Expects arg to be a List whose first element is a SharePlatform.
                val platform = (arg as List<*>)[0] as SharePlatform
                reply.reply(
                    runCatching {
                        val installed = plugin.context?.let { context ->
                            val packageName = when (platform) {
                                SharePlatform.WECHAT, SharePlatform.WECHAT_FAVORITE -> "com.tencent.mm"
                                SharePlatform.QQ -> "com.tencent.mobileqq"
                                SharePlatform.XHS -> "com.xingin.xhs"
                                SharePlatform.DOUYIN -> "com.ss.android.ugc.aweme"
                                SharePlatform.FACEBOOK -> "com.facebook.katana"
                                SharePlatform.INSTAGRAM -> "com.instagram.android"
                                SharePlatform.TIKTOK -> "com.zhiliaoapp.musically"
                            }
                            // getPackageInfo throws when the package cannot be found, so reaching
                            // the next line means it is installed; any throwable counts as not
                            // installed.
                            try {
                                context.packageManager.getPackageInfo(packageName, 0)
                                true
                            } catch (t: Throwable) {
                                false
                            }
                        } ?: false
                        listOf(installed)
                    }.getOrElse { ShareDataHelper.wrapError(it) }
                )
            }

            // Always answers with an empty platform list.
            2 -> reply.reply(
                runCatching {
                    listOf(ArrayList<SharePlatform>())
                }.getOrElse { ShareDataHelper.wrapError(it) }
            )

            3 -> {
                // Expects arg as [ShareData, SharePlatform].
                val params = arg as List<*>
                val data = params[0] as ShareData
                val platform = params[1] as SharePlatform
                plugin.context?.let { context ->
                    val result = if (platform == SharePlatform.XHS) {
                        try {
                            // The note always carries the title and text; media is attached below
                            // according to contentType.
                            val xhsNote = XhsNote().apply {
                                title = data.title
                                content = data.text
                            }
                            when (data.contentType) {
                                ShareMediaType.IMAGE -> {
                                    // The == true comparison treats null and empty lists alike:
                                    // both return -1 without calling the SDK.
                                    if (data.imagePaths?.isNotEmpty() == true) {
                                        val list = ArrayList<XhsImageResourceBean>()

                                        // Each path becomes a File wrapped in an
                                        // XhsImageResourceBean, in the order given by imagePaths.
                                        data.imagePaths?.let {
                                            for (value in it) {
                                                val imageFile = File(value)
                                                list.add(XhsImageResourceBean(imageFile))
                                            }
                                        }

                                        val imageInfo = XhsImageInfo(list)
                                        xhsNote.imageInfo = imageInfo
                                        XhsShareSdk.shareNote(context, xhsNote)
                                        0
                                    } else {
                                        -1
                                    }
                                }

                                ShareMediaType.VIDEO -> {
                                    // Rejects both a null and an empty videoPath; the !! on the
                                    // next line relies on this check.
                                    if (data.videoPath?.isNotEmpty() == true) {
                                        val videoFile = File(data.videoPath!!)
                                        val videoResource = XhsVideoResourceBean(videoFile)
                                        val xhsVideoInfo = XhsVideoInfo(videoResource)
                                        xhsNote.videoInfo = xhsVideoInfo
                                        XhsShareSdk.shareNote(context, xhsNote)
                                        0
                                    } else {
                                        -1
                                    }
                                }

                                else -> {
                                    // Any other content type shares a note with only its title and
                                    // content.
                                    XhsShareSdk.shareNote(context, xhsNote)
                                    0
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while building or sharing the note turns into code
                            // -999 rather than an error reply.
                            e.printStackTrace()
                            -999
                        }
                    } else {
                        // The intent is built in two steps: first the content (type, stream,
                        // text), then the target app.
                        val shareIntent = Intent()
                        // The run block yields 0 once content is attached. return@run leaves early
                        // with -1 for a null video path or -3 for a content type other than IMAGE
                        // or VIDEO.
                        var code = run {
                            val uris: ArrayList<Uri>?
                            when (data.contentType) {
                                ShareMediaType.IMAGE -> {
                                    // Whatever grantUris returns is checked below, and a null or
                                    // empty list gives -1.
                                    uris = FlashRequestHelper.grantUris(
                                        context,
                                        data.imagePaths
                                    )
                                    shareIntent.setType("image/*")
                                }

                                ShareMediaType.VIDEO -> {
                                    // A null videoPath ends the block with -1 before any type is
                                    // set; unlike the XHS branch, an empty string is not rejected
                                    // here.
                                    val videoPath = data.videoPath ?: return@run -1
                                    shareIntent.setType("video/*")
                                    uris = FlashRequestHelper.grantUris(
                                        context,
                                        listOf(videoPath)
                                    )
                                }

                                else -> {
                                    return@run -3
                                }
                            }
                            // One Uri uses ACTION_SEND with a single EXTRA_STREAM. Two or more use
                            // ACTION_SEND_MULTIPLE with the whole list; for example, three images
                            // become one ArrayList extra.
                            if (!uris.isNullOrEmpty()) {
                                if (uris.size == 1) {
                                    shareIntent.setAction(Intent.ACTION_SEND)
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uris[0])
                                } else {
                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
                                    shareIntent.putParcelableArrayListExtra(
                                        Intent.EXTRA_STREAM,
                                        uris
                                    )
                                }
                                // Text is added only when it is neither null nor empty.
                                if (data.text?.isNotEmpty() == true) {
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, data.text)
                                }
                                0
                            } else {
                                -1
                            }
                        }

                        // Only a successful content step goes on to choose a target app.
                        if (code >= 0) {
                            // DOUYIN and FACEBOOK get an explicit activity through setClassName,
                            // while INSTAGRAM and TIKTOK get only a package. Every other platform
                            // reaching here yields -2, and no activity is started.
                            code = when (platform) {
                                SharePlatform.DOUYIN -> {
                                    shareIntent.setClassName(
                                        "com.ss.android.ugc.aweme",
                                        "com.ss.android.ugc.aweme.share.SystemShareActivity"
                                    )
                                    0
                                }

                                SharePlatform.INSTAGRAM -> {
                                    shareIntent.setPackage("com.instagram.android")
                                    0
                                }

                                SharePlatform.TIKTOK -> {
                                    shareIntent.setPackage("com.zhiliaoapp.musically")
                                    0
                                }

                                SharePlatform.FACEBOOK -> {
                                    shareIntent.setClassName(
                                        "com.facebook.katana",
                                        "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"
                                    )
                                    0
                                }

                                else -> -2
                            }
                            if (code >= 0) {
                                // Starting an activity from a Context that is not an Activity
                                // requires FLAG_ACTIVITY_NEW_TASK.
                                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // Up to three attempts run in order: the intent as built, then a
                                // retry, then a system chooser. The first one that does not throw
                                // gives 0; if all three throw, the code is -4.
                                code = try {
                                    context.startActivity(shareIntent)
                                    0
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Retry by package when the explicit share activity could not be started.
                                    val targetPackage = shareIntent.component?.packageName
                                    // Only the two explicit class targets are rewritten. For
                                    // package-only targets the component is null, so the retry
                                    // sends the same intent again.
                                    if (targetPackage == "com.ss.android.ugc.aweme") {
                                        // The component must be cleared, because an explicit
                                        // component takes precedence over the package when the
                                        // intent is resolved.
                                        shareIntent.component = null
                                        shareIntent.setPackage("com.ss.android.ugc.aweme")
                                    } else if (targetPackage == "com.facebook.katana") {
                                        shareIntent.component = null
                                        shareIntent.setPackage("com.facebook.katana")
                                    }
                                    try {
                                        context.startActivity(shareIntent)
                                        0
                                    } catch (e2: Exception) {
                                        e2.printStackTrace()
                                        // The chooser wraps the same intent with an empty title.
                                        val intent = Intent.createChooser(shareIntent, "")
                                        try {
                                            context.startActivity(intent)
                                            0
                                        } catch (e3: Exception) {
                                            e3.printStackTrace()
                                            -4
                                        }
                                    }
                                }
                            }
                        }
                        // code is the value of the non-XHS branch, so result is an Int on both
                        // paths.
                        code
                    }

                    // The success flag is true only for code 0. The code travels as its decimal
                    // string with a null third field; for example, -2 becomes "-2".
                    val shareResult = Result.success(
                        ShareResult(
                            result == 0,
                            result.toString(),
                            null
                        )
                    )
                    val error = shareResult.exceptionOrNull()
                    if (error != null) {
                        reply.reply(ShareDataHelper.wrapError(error))
                    } else {
                        reply.reply(listOf(shareResult.getOrNull()))
                    }
                } ?: reply.reply(listOf(ShareResult(false, "-4", "not attached"))) // nothing can start
            }

            else -> {
                // Expects arg as [filePath, packageName, className or null, mimeType].
                val arg = arg as List<*>
                val filePath = arg[0] as String
                val packageName = arg[1] as String
                val className = arg[2] as String?
                val mimeType = arg[3] as String
                // Sends every outcome of this branch as a single reply: true once startActivity
                // returns, false otherwise.
                val callback: (Result<Boolean>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(ShareDataHelper.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                try {
                    val context = plugin.context
                    // Without a context the reply is false, and the early return keeps the reply
                    // after the catch from running a second time.
                    if (context == null) {
                        callback(Result.success(false))
                        return
                    }
                    val shareIntent =
                        android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                            // A null or empty className targets the package alone; otherwise it
                            // names a specific activity inside that package.
                            if (className.isNullOrEmpty()) {
                                setPackage(packageName)
                            } else {
                                setClassName(packageName, className)
                            }

                            type = mimeType
                            val file = File(filePath)

                            // The Uri produced by FileUriHelper is the one placed in EXTRA_STREAM
                            // below.
                            val fileUri = FileUriHelper.getUriForFile(
                                context,
                                file
                            )

                            // The grant names context.packageName, the calling app's own package,
                            // rather than the target packageName.
                            context.grantUriPermission(
                                context.packageName,
                                fileUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            putExtra(android.content.Intent.EXTRA_STREAM, fileUri)

                            addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                    // Returning right after the true reply keeps the false reply at the end of the
                    // branch from also being sent.
                    context.startActivity(shareIntent)
                    callback(Result.success(true))
                    return
                } catch (t: Throwable) {
                    // Any failure, such as no matching activity or a file the helper cannot map,
                    // is only printed and falls through to a false reply.
                    t.printStackTrace()
                }
                callback(Result.success(false))
            }
        }
    }
}
