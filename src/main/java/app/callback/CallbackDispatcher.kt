/*
 * Implements many single-method callback interfaces in one class, where the constructor's kind
 * number picks a branch and target is cast to the type that branch needs. Each overridden method
 * either switches on kind or handles a single case, so a kind a method does not list falls into
 * its else branch, and a target of the wrong type there fails with a ClassCastException. Most
 * branches forward the call or store a completer on the target. Image handling and the breadcrumb
 * cache hold the real logic. Callers must pair kind and target consistently at construction.
 */
package app.callback

import E.Z_2
import E.h0_2
import E.p0_2


import F.p_2

import G.i0_2
import G.j0_2

import P.m_2
import P.o_2

import P0.y_2

import android.graphics.Rect
import android.os.SystemClock
import android.view.View

import b3.F_2

import com.pelrofen.issocket.SendMsgCallback
import com.pelrofen.logagent.SendMessageCallback
import com.pelrofen.push.vivo.VivoPushManager
import com.vivo.push.IPushActionListener
import com.xiaomi.push.service.H_2
import com.xingin.xhssharesdk.core.XhsShareSdk

import imageconvert.ImageConvertApi
import imageconvert.ImageConvertTask

import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.util.ViewUtils
import io.sentry.K0_2
import io.sentry.L0_2
import io.sentry.M0_2
import io.sentry.P1_2
import io.sentry.R1_2
import io.sentry.SentryLevel
import io.sentry.android.replay.capture.q_2
import io.sentry.protocol.t_2
import io.sentry.v1_2

import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import pigeon.ImageOutputFormat

import app.platform.M_2
import app.platform.N_2
import app.platform.O_2

import x.x_2

/**
 * Shared callback implementation: [kind] selects which behaviour runs against [target].
 */
class CallbackDispatcher(val kind: Int, val target: Any) :
    j0.j_2,
    ViewUtils.ViewVisitor,
    IPushActionListener,
    i0_2,
    BasicMessageChannel.MessageHandler<Any?>,
    K.a_2,
    SendMsgCallback,
    KeyEventChannel.EventResponseHandler,
    M0_2,
    io.sentry.util.b_2,
    v1_2,
    y_2 {

    /**
     * Kinds 4 and 5 are handled explicitly, and every other kind reaches the writer branch, so
     * target must match the branch its kind reaches.
     */
    override fun a(imageReader: j0_2) {
        when (kind) {
            4 -> {
                val pipeline = target as h0_2
                // c is incremented while holding the monitor of a, and f then runs outside that
                // lock.
                synchronized(pipeline.a) {
                    pipeline.c++
                }
                pipeline.f(imageReader)
            }
            5 -> {
                val processor = target as F.l
                try {
                    // acquireLatestImage may return null or throw IllegalStateException. Both
                    // paths report the same failure through r, but only when c holds a p_2;
                    // otherwise nothing is reported.
                    val latestImage = imageReader.acquireLatestImage()
                    if (latestImage != null) {
                        processor.o(latestImage)
                    } else {
                        (processor.c as p_2?)?.let {
                            processor.r(F.e_2(it.a, Z_2("Failed to acquire latest image", null)))
                        }
                    }
                } catch (e: IllegalStateException) {
                    (processor.c as p_2?)?.let { processor.r(F.e_2(it.a, Z_2("Failed to acquire latest image", e))) }
                }
            }
            else -> {
                val writer = target as W.a_2
                synchronized(writer.a_4) {
                    // Once d is set, no further images are queued. The check and the queueing
                    // share the monitor of a_4, so a change to d made under that lock cannot
                    // interleave with them.
                    if (!writer.d) {
                        imageReader.k()?.r()?.let { image ->
                            if (writer.g) {
                                val timestamp = writer.h
                                // -1 means no timestamp override is set
                                if (timestamp != -1L) {
                                    image.timestamp = timestamp
                                }
                            }
                            writer.b.queueInputImage(image)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unchecked casts: target must be a one-argument function whose result is an N1.a_2, otherwise
     * the call fails at runtime.
     */
    override fun apply(obj: Any?): N1.a_2 {
        return (target as Function1<Any?, Any?>).invoke(obj) as N1.a_2
    }

    /**
     * Each branch hands the completer to its target, either by storing it in a field or by
     * scheduling work with it on an executor. It then returns a label string naming the pending
     * operation.
     */
    override fun n(completer: j0.i_2): Any {
        when (kind) {
            0 -> {
                val listener = target as RequestCompleteListener
                listener.c = completer
                return "RequestCompleteListener[$listener]"
            }
            6 -> {
                val candidate = target as F_2
                a.a_2.s().execute(E.c_2(15, candidate, completer))
                // The label embeds uptimeMillis at call time, so two fetches of the same candidate
                // give different labels.
                return "$candidate [fetch@${SystemClock.uptimeMillis()}]"
            }
            8 -> {
                val future = target as m_2
                future.p = completer
                return "SettableFuture hashCode: ${future.hashCode()}"
            }
            9 -> {
                (target as o_2).k = completer
                return "SurfaceOutputImpl close future complete"
            }
            13 -> {
                val audioSource = target as b0.d_2
                audioSource.a.execute(b0.b_2(0, audioSource, completer))
                return "AudioSource-release"
            }
            else -> {
                // Any kind other than 0, 6, 8, 9 and 13 lands here and requires target to be an
                // x.l.
                val session = target as x.l
                val updateTask = io.sentry.android.core.c0_2(16, session, completer)
                session.c.execute(updateTask)
                return "updateSessionConfigAsync"
            }
        }
    }

    override fun e(obj: Any?) {
        (target as x_2).g(obj)
    }

    override fun b(context: H_2) {
        // A new H_2 is installed as the scope's q. A P1_2 is then built from that H_2's b and c
        // fields, with the string "default" and i set to "auto".
        val propagationContext = H_2()
        val scope = target as L0_2
        scope.q = propagationContext
        val spanContext = P1_2(propagationContext.b as t_2, propagationContext.c as R1_2, "default", null, null)
        spanContext.i = "auto"
        // Observers run after q is replaced, so every registered observer receives the span built
        // from the new H_2.
        for (scopeObserver in scope.j.scopeObservers) {
            scopeObserver.k(spanContext, scope)
        }
    }

    override fun run(view: View?): Boolean {
        // target must be an array of classes; ViewUtils.b decides the visitor result for the given
        // view.
        return ViewUtils.b(target as Array<Class<*>>, view)
    }

    /**
     * The message list must hold, in order, the image bytes, width, height and ImageOutputFormat;
     * any other shape fails with a cast exception. If api.a is null the message is dropped and
     * reply is never answered.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        val imageBytes = args[0] as ByteArray
        val width = args[1] as Long
        val height = args[2] as Long
        val format = args[3] as ImageOutputFormat
        val callback = unnamed.ReplyHandler(reply, 2)
        val api = target as ImageConvertApi
        val scope = api.a
        // The conversion is launched as a coroutine in api.a, so onMessage returns before the
        // reply is sent.
        if (scope != null) {
            scope.launch(
                block = ImageConvertTask(callback, api, imageBytes, width, height, format, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Kind 22 returns the serializer held by the cache's a. Any other kind builds the breadcrumb
     * queue for the scope cache.
     */
    override fun c(): Any {
        when (kind) {
            22 -> return (target as io.sentry.cache.c_2).a.serializer
            else -> {
                val cache = target as io.sentry.cache.g_2
                val options = cache.a
                val cacheDir = io.sentry.cache.a_2.b(options, ".scope-cache")
                val queue: io.sentry.cache.tape.e_2
                // Without a cache dir, a b_2 queue not backed by any file is returned.
                if (cacheDir == null) {
                    options.logger.i(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    queue = io.sentry.cache.tape.b_2()
                } else {
                    val breadcrumbsFile = File(cacheDir, "breadcrumbs.json")
                    val queueFile = try {
                        val maxBreadcrumbs = options.maxBreadcrumbs
                        val file = io.sentry.cache.tape.h_2.f(breadcrumbsFile)
                        // If constructing h_2 fails after the file is opened, the file is closed
                        // before rethrowing so the handle is released.
                        try {
                            io.sentry.cache.tape.h_2(breadcrumbsFile, file, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            file.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        // The queue file may be corrupt: delete it and try once more
                        try {
                            breadcrumbsFile.delete()
                            val maxBreadcrumbs = options.maxBreadcrumbs
                            val file = io.sentry.cache.tape.h_2.f(breadcrumbsFile)
                            try {
                                io.sentry.cache.tape.h_2(breadcrumbsFile, file, maxBreadcrumbs)
                            } catch (e1: Throwable) {
                                file.close()
                                throw e1
                            }
                        } catch (e1: IOException) {
                            // If the retry also throws IOException, the error is logged and a b_2
                            // queue is returned at once, skipping the d_2 wrapper.
                            options.logger.m(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e1)
                            return io.sentry.cache.tape.b_2()
                        }
                    }
                    // The file-backed queue is wrapped in d_2 together with a BreadcrumbConverter
                    // built from kind 15 and this cache.
                    queue = io.sentry.cache.tape.d_2(queueFile, BreadcrumbConverter(15, cache))
                }
                return queue
            }
        }
    }

    override fun d(scope: L0_2) {
        when (kind) {
            17 -> {
                val startTracker = target as io.sentry.android.core.P_2
                // The value is stored only while a still reads 0. The first session with a
                // non-null date a sets it to that date in epoch millis, and later calls leave it
                // unchanged.
                if (startTracker.a.get() == 0L) {
                    val currSession = scope.k
                    if (currSession != null && (currSession.a?.clone() as Date?) != null) {
                        startTracker.a.set((currSession.a?.clone() as Date?)!!.time)
                    }
                }
            }
            18 -> {
                // started becomes true only when the scope has a session with a non-null date a;
                // it is never set back to false here.
                val started = target as AtomicBoolean
                val currentSession = scope.k
                if (currentSession != null && (currentSession.a?.clone() as Date?) != null) {
                    started.set(true)
                }
            }
            19 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.f_2
                // Under scope.m's monitor, b is called only when scope.a equals the listener's e.
                synchronized(scope.m) {
                    if (scope.a == gestureListener.e) {
                        scope.b()
                    }
                }
            }
            20 -> {
                val strategy = target as io.sentry.android.replay.capture.h_2
                // The scope's c is replaced with the strategy's i result.
                scope.c(strategy.i())
            }
            else -> {
                val strategy = target as q_2
                scope.c(strategy.i())
                strategy.l.f(io.sentry.android.replay.capture.e_2.q[2], scope.c?.let { it.substringAfterLast(it, it) })
            }
        }
    }

    override fun onFrameworkResponse(handled: Boolean) {
        // Passes the handled flag and target's callback straight to KeyChannelResponder.a.
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback, handled)
    }

    /**
     * Forwards all five values unchanged to target's callback.
     */
    override fun sendMsg(content: JSONObject?, from: JSONObject?, errCode: Int, isOk: Boolean, isEnd: Boolean) {
        (target as SendMessageCallback).onSendMessage(content, from, errCode, isOk, isEnd)
    }

    override fun onStateChanged(state: Int) {
        VivoPushManager.onPushStateChanged(target as VivoPushManager, state)
    }

    /**
     * shareApi.a fills the map. If the digest algorithm is unavailable, the error is logged and
     * the map is returned holding whatever a added before the exception, possibly nothing.
     */
    fun computeMd5Map(): HashMap<*, *> {
        val shareApi = target as F.l
        val hashMap = HashMap<Any, Any?>()
        try {
            shareApi.a(hashMap)
        } catch (e: NoSuchAlgorithmException) {
            XhsShareSdk.c("XhsShare_XhsShareApi", "Calculate md5 error!", e)
        }
        return hashMap
    }

    /**
     * Kind 3 delegates to another CallbackDispatcher. Every other kind treats target as O_2 and
     * does nothing unless e is non-null.
     */
    fun processImage(imageProxy: p0_2) {
        when (kind) {
            3 -> {
                (target as CallbackDispatcher).processImage(imageProxy)
            }
            else -> {
                val wrappedImage = target as O_2
                if (wrappedImage.e != null) {
                    // The ordinal of a picks the payload. Case 0 adds JPEG bytes, 1 adds planes, 2
                    // adds NV21 bytes plus planes, and 3 adds planes without a crop rect. Each map
                    // starts from d(imageProxy) and is posted to executor d tagged with the same
                    // ordinal.
                    when (wrappedImage.a.ordinal) {
                        0 -> {
                            // The Rect spans 0,0 to g,h of the proxy; for example, g = 640 and h =
                            // 480 give Rect(0, 0, 640, 480).
                            val byteArray = f1.a_2.C(imageProxy, Rect(0, 0, imageProxy.g, imageProxy.h),
                                80, imageProxy.e.d())
                            val planes = wrappedImage.d(imageProxy)
                            planes["jpegImage"] = byteArray
                            planes["cropRect"] = O_2.b(imageProxy)
                            wrappedImage.d.execute(M_2(wrappedImage, planes, 0))
                        }

                        1 -> {
                            val planeList = O_2.c(imageProxy)
                            val planes = wrappedImage.d(imageProxy)
                            planes["planes"] = planeList
                            planes["cropRect"] = O_2.b(imageProxy)
                            wrappedImage.d.execute(M_2(wrappedImage, planes, 1))
                        }

                        2 -> {
                            val nv21Image = f1.a_2.D(imageProxy)
                            val planeList = O_2.c(imageProxy)
                            val planes = wrappedImage.d(imageProxy)
                            planes["nv21Image"] = nv21Image
                            planes["planes"] = planeList
                            planes["cropRect"] = O_2.b(imageProxy)
                            wrappedImage.d.execute(M_2(wrappedImage, planes, 2))
                        }

                        3 -> {
                            val planeList = O_2.c(imageProxy)
                            val planes = wrappedImage.d(imageProxy)
                            planes["planes"] = planeList
                            wrappedImage.d.execute(M_2(wrappedImage, planes, 3))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    // After the payload is posted, N_2 runs on a new IO-dispatcher scope with the
                    // same imageProxy. g then records the wall-clock time of this frame.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = N_2(wrappedImage, imageProxy, null) as suspend CoroutineScope.() -> Unit
                    )
                    wrappedImage.g = System.currentTimeMillis()
                }
            }
        }
    }
}
