/*
 * Static helpers live in the companion of an abstract class whose instance members encode and
 * decode strings. The helpers block on and submit tasks through TaskExecutors.instance, map a
 * viewport aspect ratio to per-camera crop rectangles, detect a freshly saved screenshot through
 * the content resolver, pick a camera id by lens facing, and relaunch the app with a payload. The
 * rest are small reflection, character and list conversions. The helpers keep no state of their
 * own.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Looper
import android.util.Rational
import android.view.Display
import android.view.WindowManager
import androidx.core.util.Preconditions
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import app.adapter.TypedHolder
import app.aspect.AspectRatioHelper
import app.camerainfo.CameraAccessFailure
import app.camerainfo.CameraCatalog
import app.detector.ScreenCaptureEvent
import app.imagetask.CameraKey
import app.platform.CaptureSettings
import app.platform.ImageFormat
import app.platform.Orientation
import app.resolution.ResolutionInfo
import app.runner.TaskRunnable
import app.taskimpl.AwaitableImpl
import app.taskimpl.ResultListener
import app.tasks.Awaitable
import app.tasks.TaskExecutors
import app.tasks.TaskFuture
import com.jarvan.fluwx.wxapi.FluwxWXEntryActivity
import io.sentry.config.a_2
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

abstract class InternalUtils {

    abstract fun encodeStringAsUtf8(src: String, dst: ByteArray, ofs: Int, len: Int): Int

    abstract fun encodeString(src: String, dst: ByteArray, ofs: Int, len: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(src: ByteArray, ofs: Int, len: Int): String

    abstract val pendingState: Int

    abstract val isSupported: Boolean

    companion object {
        /**
         * Blocks the calling thread until the task finishes, then returns its value or wraps its
         * failure in ExecutionException. Called on the main looper thread it throws
         * IllegalStateException at once instead of blocking the UI.
         */
        @JvmStatic
        fun await2(task: Awaitable): Any? {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("await must not be called on the UI thread")
            }
            val impl = task as AwaitableImpl
            // Reading complete under the task's lock lets an already finished task return or throw
            // without registering listeners or waiting.
            val isComplete = synchronized(impl.lock) { impl.complete }
            if (isComplete) {
                // throw if exception.
                if (!task.isSuccess) {
                    throw ExecutionException(
                        task.failure
                    )
                }
                return task.value
            }
            val latchHolder = TypedHolder(20)
            val executors = TaskExecutors.instance
            // one listener per outcome, both release the latch
            impl.addListener(ResultListener(executors.dispatcher, latchHolder, 1))
            impl.addListener(ResultListener(executors.dispatcher, latchHolder, 0))
            (latchHolder.value as CountDownLatch).await()
            // Success is checked again after the wait because the latch only signals completion;
            // the outcome itself is read from the task.
            if (!task.isSuccess) {
                throw ExecutionException(
                    task.failure
                )
            }
            return task.value
        }

        /**
         * Runs the callable on the shared executor and returns the future's awaitable immediately.
         * If execute throws, the future is failed with that exception, so the caller sees the
         * error through the returned awaitable rather than from this call.
         */
        @JvmStatic
        fun submitTask(request: Callable<*>): AwaitableImpl {
            val executor = TaskExecutors.instance.executor
            val future = TaskFuture()
            try {
                executor.execute(
                    TaskRunnable(22, future, request)
                )
            } catch (e: Exception) {
                future.fail(e)
            }
            return future.future
        }

        /**
         * Maps one viewport, given as an aspect ratio, into a crop rectangle for every camera
         * output size. Each output is fitted centred into the sensor, and the overlap of all
         * fitted outputs is taken. The largest centred rect of the rotated ratio is placed in that
         * overlap, flipped for rotation and mirroring, and mapped back into each output's
         * coordinates. An empty size map returns an empty map.
         */
        @JvmStatic
        fun computeViewportCropRects(
            sensorRect: Rect,
            isMirroring: Boolean,
            aspectRatio: Rational,
            sensorRotationDegrees: Int,
            cameraSizeMap: HashMap<CameraKey, ResolutionInfo>
        ): HashMap<CameraKey, Rect> {

            // A sensor rect with zero width or height fails here with IllegalArgumentException
            // before any matrix is built.
            Preconditions.checkArgument(sensorRect.width() > 0 && sensorRect.height() > 0, "Cannot compute viewport crop rects zero sized sensor rect.")

            val fitOutToInMap = HashMap<CameraKey, Matrix>()
            val intersectedCrops = RectF(sensorRect)
            val viewPort = RectF(sensorRect)

            for ((first, value) in cameraSizeMap) {

                val outToIn = Matrix()
                val cropSize = value.size
                val cropSizeF = RectF(0F, 0F, cropSize.width.toFloat(), cropSize.height.toFloat())
                // CENTER scales uniformly by the smaller ratio and centres the result. For
                // example, a 1920x1080 output in a 4000x3000 sensor scales by min(4000/1920,
                // 3000/1080) ≈ 2.083 and lands at (0, 375, 4000, 2625).
                outToIn.setRectToRect(cropSizeF, viewPort, Matrix.ScaleToFit.CENTER)
                fitOutToInMap[first] = outToIn

                val targetRect = RectF()
                outToIn.mapRect(targetRect, cropSizeF)
                // The intersection shrinks to the region every output can see; with the single
                // output above it becomes (0, 375, 4000, 2625).
                intersectedCrops.intersect(targetRect)
            }

            val adjustAspectRatio = AspectRatioHelper.getRotatedAspectRatio(sensorRotationDegrees, aspectRatio)

            val adjustMatrix = Matrix()
            val aspectRatioFit = RectF(0F, 0F, adjustAspectRatio.numerator.toFloat(), adjustAspectRatio.denominator.toFloat())
            // Continuing the example with a rotated ratio of 4:3, the 4x3 box scales by
            // min(4000/4, 2250/3) = 750 to 3000x2250, centred at (500, 375, 3500, 2625).
            adjustMatrix.setRectToRect(aspectRatioFit, intersectedCrops, Matrix.ScaleToFit.CENTER)

            val adjustAspectRatioRect = RectF()
            adjustMatrix.mapRect(adjustAspectRatioRect, aspectRatioFit)

            // Each rotation and mirroring pair chooses how the fitted rect is reflected about the
            // overlap's centre: unchanged, horizontally, vertically, or both. Any rotation other
            // than 0, 90, 180 or 270 throws.
            val correctAspectRatioRect = if (sensorRotationDegrees == 0 && !isMirroring || sensorRotationDegrees == 90 && isMirroring) {

                adjustAspectRatioRect

            } else if (sensorRotationDegrees == 0 && isMirroring || sensorRotationDegrees == 270 && !isMirroring) {

                // Reflecting about the centre x takes 2*centerX minus each edge, swapping left and
                // right so the rect stays ordered.
                val mirrorH = intersectedCrops.centerX() * 2
                RectF(mirrorH - adjustAspectRatioRect.right, adjustAspectRatioRect.top, mirrorH - adjustAspectRatioRect.left, adjustAspectRatioRect.bottom)

            } else if (sensorRotationDegrees == 90 && !isMirroring || sensorRotationDegrees == 180 && isMirroring) {

                val mirrorV = intersectedCrops.centerY() * 2
                RectF(adjustAspectRatioRect.left, mirrorV - adjustAspectRatioRect.bottom, adjustAspectRatioRect.right, mirrorV - adjustAspectRatioRect.top)

            } else if (sensorRotationDegrees == 180 && !isMirroring || sensorRotationDegrees == 270 && isMirroring) {

                val mirrorH = intersectedCrops.centerX() * 2
                val mirrorV = intersectedCrops.centerY() * 2
                val flipHV = RectF(adjustAspectRatioRect.left, mirrorV - adjustAspectRatioRect.bottom, adjustAspectRatioRect.right, mirrorV - adjustAspectRatioRect.top)
                RectF(mirrorH - flipHV.right, flipHV.top, mirrorH - flipHV.left, flipHV.bottom)

            } else {
                throw IllegalArgumentException("Invalid argument: mirrored $isMirroring rotation $sensorRotationDegrees")
            }

            val result = HashMap<CameraKey, Rect>()
            val inRect = RectF()
            val inToOut = Matrix()
            for ((first, value) in fitOutToInMap) {
                // Inverting each output's fit matrix maps the shared crop back into that output's
                // pixels. In the example, (500, 375, 3500, 2625) becomes (240, 0, 1680, 1080) in
                // the 1920x1080 output. inToOut and inRect can be reused because each pass
                // overwrites them.
                value.invert(inToOut)
                inToOut.mapRect(inRect, correctAspectRatioRect)
                result[first] = Rect().apply { inRect.round(this)}
            }
            return result
        }

        /**
         * Queries the newest media row at the uri, ordered by date_added descending, and returns a
         * capture event only when that row passes isScreenshot. No row, a null cursor or any
         * exception yields null.
         */
        @JvmStatic
        fun findLatestScreenshot(context: Context, uri: Uri): ScreenCaptureEvent? {
            val projection =
                arrayOf(
                    "_id",
                    "_display_name",
                    "date_added",
                    "_data",
                    "width",
                    "height"
                )
            val realSize = Point()
            try {
                val display: Display =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                display.getRealSize(realSize)
            } catch (e: Exception) {
                // the empty size is kept
            }
            return try {
                val cursor = context.contentResolver.query(uri, projection, null, null, "date_added DESC")
                    ?: return null
                try {
                    if (cursor.moveToFirst()) {
                        val nameIdx: Int = cursor.getColumnIndexOrThrow("_display_name")
                        val dateAddedIdx: Int = cursor.getColumnIndexOrThrow("date_added")
                        val dataIdx: Int = cursor.getColumnIndexOrThrow("_data")
                        val widthIdx: Int = cursor.getColumnIndexOrThrow("width")
                        val heightIdx: Int = cursor.getColumnIndexOrThrow("height")
                        val name: String? = cursor.getString(nameIdx)
                        val dateAdded: Long = cursor.getLong(dateAddedIdx)
                        val dateModified: Long = cursor.getLong(dateAddedIdx)
                        val filePath: String? = if (cursor.isNull(dataIdx)) {
                            null
                        } else {
                            cursor.getString(dataIdx)
                        }
                        val width: Int = cursor.getInt(widthIdx)
                        val height: Int = cursor.getInt(heightIdx)
                        // A null display name makes the !! throw, which the outer catch turns into
                        // null. The event time is multiplied by 1000 because the compared
                        // timestamps are in seconds.
                        return if (name!!.isScreenshot(dateModified, dateAdded, width, height)) ScreenCaptureEvent(filePath, dateModified * 1000) else null
                    }
                } finally {
                    // The finally closes the cursor on every path, including the return of a
                    // match.
                    cursor.close()
                }
                null
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun String?.isScreenshot(dateAdded: Long, dateModified: Long, width: Int, height: Int): Boolean {
            val now: Long = System.currentTimeMillis() / 1000
            return (dateAdded >= now - 5 &&
                    dateModified >= now - 5 && width > 0 && height > 0 && listOf(
                "screenshot",
                "screen_shot",
                "screen-shot",
                "screen shot",
                "截屏"
            ).any { this?.contains(it, ignoreCase = true)!! }
                    && listOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp").any { this?.endsWith(it, ignoreCase = true)!!
            })
        }

        @JvmStatic
        inline fun checkRadixRange(radix: Int) {
            // For radix 1 the message reads "radix 1 was not in valid range 2..36", since IntRange
            // prints itself in that form.
            if (radix !in 2..36) {
                throw IllegalArgumentException(
                    StringBuilder("radix ")
                        .append(radix)
                        .append(" was not in valid range ")
                        .append(2..36)
                        .toString()
                )
            }
        }

        @JvmStatic
        inline fun Char.charsEqualIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
            if (this == other) return true
            if (!ignoreCase) return false

            // Comparing the uppercase forms and then their lowercase forms matches letters that a
            // single case mapping does not unite; 'a' and 'A' already match on the uppercase test.
            val thisUpper = this.uppercaseChar()
            val otherUpper = other.uppercaseChar()

            return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
        }

        @JvmStatic
        @Throws(CameraAccessFailure::class)
        fun pickLensFacingId(catalog: CameraCatalog, facing: Int?, ids: List<String>): String? {
            if (facing == null) return null
            if (ids.contains("0") && ids.contains("1")) {
                if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    if (catalog
                            .characteristicsOf(
                                "0"
                            )
                            .get(CameraCharacteristics.LENS_FACING) as Int
                        == CameraCharacteristics.LENS_FACING_BACK
                    ) {
                        return "1"
                    }
                } else {
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        if (catalog
                                .characteristicsOf(
                                    "1"
                                )
                                .get(CameraCharacteristics.LENS_FACING) as Int
                            == CameraCharacteristics.LENS_FACING_FRONT
                        ) {
                            return "0"
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun relaunchWithPayload(activity: FluwxWXEntryActivity, intent: Intent) {
            // an empty activity name falls back to the launch intent
            var launchIntent = 
                if ("".isBlank()) {
                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                } else {
                    val packageDot = activity.packageName + "."
                    val relaunchIntent = Intent()
                    relaunchIntent.setClassName(activity, packageDot)
                    relaunchIntent
                }

            if (launchIntent != null) {
                
                launchIntent.apply { 
                    putExtra("fluwx_payload_from_fluwx", true)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("KEY_FLUWX_EXTRA", intent)
                    putExtra("FLAG_PAYLOAD_FROM_WECHAT", true)
                }
                
                try {
                    activity.startActivity(launchIntent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }

        @JvmStatic
        fun rethrowIfFatal(throwable: Throwable) {
            when (throwable) {
                is VirtualMachineError -> {
                    throw throwable
                }

                is ThreadDeath -> {
                    throw throwable
                }

                is LinkageError -> {
                    throw throwable
                }

                else -> {
                }
            }
        }

        @JvmStatic
        fun getVersionName(packageName: String): String? {
            var res: String? = ""
            a_2.f?.run {
                try {
                    res = this.packageManager.getPackageInfo(
                        packageName,
                        0
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    res = ""
                } catch (e: Exception) {
                    res = ""
                } catch (throwable: Throwable) {
                    // keeps the empty default
                }
            }
            return res
        }

        @JvmStatic
        fun KClass<*>.getWrapperClass(): Class<*> {
            val jClass = (this as ClassReference).jClass

            return if (jClass.isPrimitive) {
                when (jClass.name) {
                    "void" -> Void::class.java
                    "boolean" -> Boolean::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    else -> jClass
                }
            } else jClass
        }

        @JvmStatic
        fun List<Any?>.toCaptureSettings(): CaptureSettings =
            CaptureSettings(
                (get(0) as Int?)?.let { id -> ImageFormat.values().firstOrNull { it.raw == id } },
                (get(1) as Int?)?.let { id -> Orientation.values().firstOrNull { it.raw == id } },
                when (val timestamp = get(2)) {
                    is Int -> timestamp.toLong()
                    else -> timestamp as Long?
                }
            )

        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun <T: Any> ClassBasedDeclarationContainer.getJavaClass(): Class<T> {
            return jClass as Class<T>
        }

        @JvmStatic
        inline fun invokeBooleanSafely(block: () -> Any?): Boolean {
            return try {
                block.invoke() as Boolean
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoSuchMethodException) {
                false
            }
        }
        
        
        
    }

}
