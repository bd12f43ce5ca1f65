/*
 * Packages one of many small deferred actions as a Runnable that can be handed to an executor.
 * Each instance carries a numeric kind, a target and a payload, and run() casts the target and
 * payload to the types that kind expects and then performs that action. The branches cover image
 * compression for a Flutter method call, delivery of capture results, observable and future
 * plumbing, GL surface setup for the surface and stream coordinators, and audio buffer switching.
 * Kinds 6 and 7 post a further ImageTaskRunnable of kind 11 or 12 on the capture frame's executor.
 * The kind must match the runtime types of the target and payload, or the casts throw
 * ClassCastException.
 */
package app.imagetask

import app.adapter.TypedHolder
import app.audio.AudioSource
import app.binding.SurfaceBinding
import app.bridge.DispatchAdapter
import app.buffer.AudioBuffer
import app.camera.ObservableRegistry
import app.camera.ObservableSource
import app.camera.ResultCallback
import app.camera.ResultSink
import app.camera.SubscriberRegistry
import app.camera.TaskWrapper
import app.camera.ValueHolder
import app.capture.CallbackRunnable
import app.capture.CaptureFrame
import app.capture.CaptureRequest
import app.capture.CaptureSession
import app.capture.CaptureTracker
import app.compress.MethodCallRequest
import app.coroutine.ContinuationHolder
import app.coroutine.PendingContinuation
import app.dualprocessing.StreamCoordinator
import app.dualprocessing.StreamFrameCallback
import app.exif.ExifReader
import androidx.core.util.Consumer
import app.futures.FutureHandle
import app.futures.ValueListener
import app.observable.ObservableHolder
import render.GlChecks
import app.platform.PlatformRequest
import app.processing.FrameCallback
import app.processing.Publisher
import app.processing.SurfaceCoordinator
import app.processing.SurfaceListener
import app.processing.SurfaceOwner
import app.processing.Token
import app.registry.EncoderRegistry
import app.state.StateHolder
import app.status.AudioState
import app.threading.SequentialExecutor
import androidx.camera.core.impl.utils.Threads
import androidx.core.util.Preconditions
import app.util.Tuple
import app.video.Event
import app.video.Listening
import app.video.Session
import app.video.Sink
import app.video.Subscriber

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface

import com.fluttercandies.flutter_image_compress.ImageCompressPlugin

import io.flutter.plugin.common.MethodChannel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume

/**
 * The three fields are set once by a constructor and only read by run(), so one instance describes
 * exactly one action.
 */
class ImageTaskRunnable : Runnable {
    /**
     * Selects the branch of run(). Values 0 through 28 each have their own branch, and any other
     * value falls through to the audio-buffer branch at the end.
     */
    @JvmField
    val kind: Int

    /**
     * The object the action works on. Its expected type depends on kind, and most branches cast it
     * without a null check.
     */
    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    // 带三个参数的构造函数
    constructor(kind: Int, target: Any?, payload: Any?) {
        // Nothing here checks that kind agrees with the types of target and payload. A mismatch
        // only shows up as a cast failure when run() executes.
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    // 带两个参数的构造函数
    constructor(target: MethodChannel.Result?, payload: Serializable?) {
        // Kind 5 sends payload as a success reply on a method channel result, so this shortcut
        // constructor fixes the kind.
        this.kind = 5
        this.target = target
        this.payload = payload
    }

    /**
     * Runs on whatever thread executes this Runnable. Branches 6 to 9 assert the main thread
     * themselves, and branches 18 and 22 check the GL thread through GlChecks.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val helper = this.target as CipherHelper
                (this.payload as ResultCallback).onResult(helper)
            }

            // The target must be non-null and is released first; the payload is released only when
            // it is non-null.
            1 -> {
                (this.target as Releasable).release()
                (this.payload as Releasable?)?.release()
            }

            2 -> {
                val resultPayload = this.target as ResultPayload
                (this.payload as ResultCallback).onResult(resultPayload)
            }

            3 -> {
                (this.target as PendingTask).run(this.payload as FrameInfo?)
            }

            4 -> {
                val context = this.payload as Context?
                val methodCallRequest = this.target as MethodCallRequest
                // The channel arguments must be a list of at least nine entries in this fixed
                // order: bytes, width, height, quality, rotation, auto-correction flag, format,
                // keep-Exif flag and sample size. A shorter list or a wrong type throws before any
                // reply is sent.
                val list = methodCallRequest.call.arguments as List<Any>

                // 提取参数
                val inBuffer = list[0] as ByteArray
                val width = list[1] as Int
                val height = list[2] as Int
                val quality = list[3] as Int
                val rotation = list[4] as Int
                val autoCorrectionAngle = list[5] as Boolean
                val format = list[6] as Int
                val keepExif = list[7] as Boolean
                val inSampleSize = list[8] as Int

                // 处理旋转角度
                var srcWidth = width
                var srcHeight = height
                // rotate stays 0 when auto-correction is off or the Exif read fails, because the
                // empty catch block swallows the exception.
                var rotate = 0

                // 读取Exif方向
                if (autoCorrectionAngle) {
                    try {
                        val inputStream = ByteArrayInputStream(inBuffer)
                        rotate = ExifReader(inputStream).getOrientation()
                    } catch (e: Exception) {
                    }
                }

                // 更新宽度和高度
                if (rotate == 90 || rotate == 270) {
                    // A quarter turn swaps the target dimensions. For example, with width 800,
                    // height 600 and Exif orientation 90, the encoder receives srcWidth 600 and
                    // srcHeight 800.
                    srcWidth = height
                    srcHeight = width
                }

                // 获取编码器
                val encoder = EncoderRegistry.encoders.get(format)
                // An unregistered format sends a null reply to the channel caller instead of
                // throwing.
                if (encoder == null) {
                    PrefsHolder.log("No support format.")
                    methodCallRequest.reply(null)  // 处理错误
                } else {
                    // The sum is not reduced modulo 360: rotation 90 plus rotate 270 gives 360.
                    val rotationDegree = rotation + rotate  // 计算旋转度
                    // The finally block closes the stream whether encoding succeeds or fails. On
                    // success, the bytes are copied out by toByteArray before that happens.
                    val outputStream = ByteArrayOutputStream()
                    try {
                        // 调用编码器进行压缩
                        encoder.encode(context, inBuffer, outputStream, srcWidth, srcHeight, quality, rotationDegree, keepExif, inSampleSize)
                        methodCallRequest.reply(outputStream.toByteArray())  // 成功结果
                    } catch (e: Exception) {
                        if (ImageCompressPlugin.showLog) {
                            e.printStackTrace() // 仅在启用日志时打印错误堆栈
                        }
                        methodCallRequest.reply(null) // 错误结果
                    } finally {
                        outputStream.close()  // 确保关闭输出流
                    }
                }
            }

            5 -> {
                // A null result makes this branch do nothing; otherwise the payload, which may
                // itself be null, is the success value.
                val result = this.target as MethodChannel.Result?
                result?.success(payload)
            }

            // Runs on the main thread when an image capture finishes. An aborted request still
            // closes the image here. Otherwise the request is marked complete and the image goes
            // to kind 11 on the capture frame's executor.
            6 -> {
                val request = (this.target as CaptureSession).request
                Threads.checkMainThread()
                val aborted = request.isAborted
                val image = this.payload as ImageFrame?
                if (aborted) {
                    // The payload must be non-null when the request is aborted, because of the !!
                    // here.
                    image!!.close()
                } else {
                    // The capture completer's future must already be done, which means the
                    // captured callback ran before this final result. Otherwise checkState throws
                    // IllegalStateException. Kinds 7 and 9 use the same guard.
                    Preconditions.checkState(request.captureCompleter.future.isDone, "onImageCaptured() must be called before onFinalResult()")
                    request.markComplete()
                    val frame = request.captureFrame
                    frame.executor.execute(ImageTaskRunnable(11, frame, image))
                }
            }

            // Works like kind 6 for a saved-file result. An aborted request simply drops the
            // payload, and the non-aborted path hands it to kind 12.
            7 -> {
                val request = (target as CaptureSession).request
                Threads.checkMainThread()
                if (!request.isAborted) {
                    Preconditions.checkState(request.captureCompleter.future.isDone, "onImageCaptured() must be called before onFinalResult()")
                    request.markComplete()
                    val frame = request.captureFrame
                    val buffer = payload as TypedHolder?
                    frame.executor.execute(ImageTaskRunnable(12, frame, buffer))
                }
            }

            // Bitmap results skip the completer check and markComplete. The bitmap is forwarded
            // through CallbackRunnable mode 1 only while the request is not aborted.
            8 -> {
                val request = (target as CaptureSession).request
                Threads.checkMainThread()
                if (!request.isAborted) {
                    val frame = request.captureFrame
                    val bitmap = payload as Bitmap?
                    frame.executor.execute(CallbackRunnable(frame, bitmap, 1))
                }
            }

            // On the error path, the request is marked complete just as on success. The error is
            // then forwarded to the frame's callback through CallbackRunnable mode 2.
            9 -> {
                val request = (target as CaptureSession).request
                Threads.checkMainThread()
                if (!request.isAborted) {
                    Preconditions.checkState(request.captureCompleter.future.isDone, "onImageCaptured() must be called before onFinalResult()")
                    request.markComplete()
                    val error = payload as CaptureError?
                    Threads.checkMainThread()
                    val frame = request.captureFrame
                    frame.executor.execute(CallbackRunnable(frame, error, 2))
                }
            }

            10 -> {
                val tracker = target as CaptureTracker
                // Removing a request that is absent, or null, leaves the pending collection
                // unchanged.
                tracker.pendingRequests.remove(payload as CaptureRequest?)
            }

            // Copies the remaining bytes of the first plane into a new array and resumes the
            // waiting coroutine with them. Any exception along the way, such as an empty plane
            // array, resumes with null instead of propagating.
            11 -> {
                val holder = (target as CaptureFrame).bytesCallback!!
                val image = payload as ImageFrame
                val continuation = holder.value as ContinuationHolder<ByteArray?>
                try {
                    val buffer: ByteBuffer = image.planes()[0].buffer()
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    // The image is closed only after its buffer has been copied, since the buffer
                    // is read from the image's first plane.
                    image.close()
                    continuation.resume(bytes)
                } catch (e: Exception) {
                    continuation.resume(null)
                }
            }

            // Finishes a saved-file capture. It may first rewrite the file through the request's
            // color matrix, then resumes the continuation with true, or with false if writing the
            // rewritten file fails.
            12 -> {
                val frame = this.target as CaptureFrame
                val observer = frame.fileCallback!!
                val uriHolder = this.payload as TypedHolder
                val request = observer.b as PlatformRequest
                // The filter is applied only when a matrix is set and differs from the request's
                // default matrix, so a null or default matrix leaves the file untouched.
                val colorMatrix = request.colorMatrix
                val uri = uriHolder.value as Uri?
                if (colorMatrix != null && request.defaultMatrix != colorMatrix) {
                    val path = uri!!.path!!

                    // The Exif data is read from the path before the file is overwritten, and
                    // save() runs only after the new JPEG has been written.
                    val exif = ExifReader(path)
                    val decodeBitmap = BitmapFactory.decodeFile(uri.path)
                    // The new bitmap has the decoded image's width and height, so drawing at the
                    // origin covers it exactly.
                    val createBitmap = Bitmap.createBitmap(
                        decodeBitmap.width,
                        decodeBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(createBitmap)
                    val paint = Paint()
                    val matrixColorFilter = request.colorMatrix!!
                    // Matrix entries arrive as generic Numbers and are narrowed to Float for
                    // ColorMatrixColorFilter, which reads its float array as a 4x5 matrix of 20
                    // entries.
                    val floatList = ArrayList<Float>(matrixColorFilter.size)

                    for (value in matrixColorFilter) {
                        floatList.add((value as Number).toDouble().toFloat())
                    }

                    val floatArray = FloatArray(floatList.size)
                    var index = 0
                    for (value in floatList) {
                        floatArray[index++] = value
                    }
                    paint.colorFilter = ColorMatrixColorFilter(floatArray)
                    canvas.drawBitmap(decodeBitmap, 0.0f, 0.0f, paint)

                    try {
                        // The original file is overwritten as JPEG at quality 100, and use closes
                        // the stream even if compress throws.
                        FileOutputStream(uri.path).use { fileOutputStream ->
                            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        }
                        exif.save()
                    } catch (e: IOException) {
                        // A write failure is logged and answers false: the file may be incomplete.
                        e.printStackTrace()
                        (observer.c as ContinuationHolder<Boolean>).resume(false)
                        // Returning here skips the Exif handling and the final resume below, so
                        // this path resumes the continuation only once, with false.
                        return
                    }
                }
                val continuation = observer.c as ContinuationHolder<Boolean>
                // When the Exif option is enabled, the file's Exif is read and saved again, and
                // the StateHolder in the third slot of the observer's tuple is cleared before
                // resuming with true.
                if (request.exifOption.enabled) {
                    val exif = ExifReader(uri!!.path!!)
                    ((observer.d as Tuple).third as StateHolder).value = null
                    exif.save()
                    continuation.resume(true)
                } else {
                    // Resume only while the continuation has not completed yet
                    val state = ContinuationHolder.stateUpdater.get(continuation)
                    // Only a continuation still in the PendingContinuation state is resumed, so
                    // one that has already completed is not resumed a second time.
                    if (state is PendingContinuation) {
                        continuation.resume(true)
                    }
                }
            }

            // Reads the wrapped source's value and reports it to the sink. Only ExecutionException
            // and InterruptedException become failures; any other exception propagates out of
            // run().
            13 -> {
                val resultSink = payload as ResultSink
                val wrapper = target as TaskWrapper
                try {
                    resultSink.onSuccess(wrapper.source.value)
                } catch (e: ExecutionException) {
                    resultSink.onFailure(e)
                } catch (e: InterruptedException) {
                    resultSink.onFailure(e)
                }
            }

            14 -> {
                // Attaches the payload source, which may be null, to the observable held as the
                // tuple's second element.
                val observable = (this.target as Tuple).second as ObservableHolder<Any>
                observable.applyObserver(this.payload as ObservableSource<Any>?)
            }

            15 -> {
                val observable = (target as Tuple).second as ObservableHolder<Any>
                // When there is no current value, the listener fails with IllegalStateException
                // rather than completing with null.
                val current = observable.currentValue() as ValueHolder<Any>?
                val listener = payload as ValueListener<Any>
                if (current == null) {
                    listener.fail(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    listener.complete(current.value)
                }
            }

            16 -> {
                val source = target as ObservableSource<Any>
                // Updates reach the observer only while the source's active flag is set, so a
                // value queued after deactivation is dropped.
                if (source.active.get()) {
                    val holder = payload as ValueHolder<Any>
                    source.observer.update(holder.value)
                }
            }

            17 -> {
                // The listener is completed with null before the future handle is cancelled, with
                // interruption allowed.
                val listener = target as ValueListener<Any>
                listener.complete(null)
                (payload as FutureHandle).cancel(true)
            }

            // Builds an input Surface on the publisher's GL texture for a new frame request. The
            // publisher must be initialized and this must run on its GL thread, or GlChecks fails.
            // The texture buffer is sized to the frame's resolution, a cancellation listener and a
            // FrameCallback are registered on the coordinator's executor, and frame-available
            // events go to the coordinator on its handler.
            18 -> {
                val coordinator = target as SurfaceCoordinator
                coordinator.inputCount++
                val publisher = coordinator.publisher
                GlChecks.checkInitialized(publisher.initialized as AtomicBoolean, true)
                GlChecks.checkThread(publisher.glThread as Thread)
                val textureId = publisher.textureId
                val surfaceTexture = SurfaceTexture(textureId)
                val frame = payload as FrameInfo
                val size = frame.resolution
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val captureStart = DispatchAdapter(5, coordinator, frame)
                val executor = coordinator.executor
                frame.addCancellationListener(executor, captureStart)
                frame.provideSurface(surface, executor, FrameCallback(coordinator, frame, surfaceTexture, surface))
                surfaceTexture.setOnFrameAvailableListener(coordinator, coordinator.handler)
            }

            19 -> {
                val surfaceCoordinator = target as SurfaceCoordinator
                // Registers the payload, which may be null, in the coordinator's listeners
                // collection.
                surfaceCoordinator.listeners.add(payload as SurfaceListener?)
            }

            20 -> {
                val surfaceCoordinator = this.target as SurfaceCoordinator

                val executor = surfaceCoordinator.executor

                val surfaceOwner = this.payload as SurfaceOwner

                // The owner produces the output surface on the coordinator's executor, with a
                // SurfaceBinding of mode 1 that ties it back to this coordinator and owner. The
                // surface is registered with the publisher before being recorded under its owner.
                val surface = surfaceOwner.acquireSurface(executor, SurfaceBinding(1, surfaceCoordinator, surfaceOwner))

                surfaceCoordinator.publisher.registerOutputSurface(surface)

                // Remember the surface created for this owner
                surfaceCoordinator.outputSurfaces[surfaceOwner] = surface
            }

            21 -> {
                val surfaceOwner = this.target as SurfaceOwner

                // The consumer is read from the reference when this runs, so the releaser goes to
                // whichever consumer was set last. A reference holding null throws
                // NullPointerException here.
                val atomicReference = this.payload as AtomicReference<Consumer<SurfaceReleaser>>

                val consumer = atomicReference.get()

                consumer.accept(SurfaceReleaser(surfaceOwner))
            }

            // Stream counterpart of kind 18 for two inputs. The frame's primary flag selects the
            // renderer's primary or secondary texture, and the new SurfaceTexture is stored in the
            // matching field of the coordinator.
            22 -> {
                val streamCoordinator = this.target as StreamCoordinator

                streamCoordinator.inputCount++

                val frameInfo = this.payload as FrameInfo

                val renderer = streamCoordinator.renderer

                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkThread(renderer.glThread as Thread)

                // The primary stream and the secondary stream use different textures
                val isMain = frameInfo.primary
                val textureId = if (isMain) renderer.primaryTextureId else renderer.secondaryTextureId
                val surfaceTexture = SurfaceTexture(textureId)

                val size = frameInfo.resolution
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)

                val streamFrameCallback = StreamFrameCallback(streamCoordinator, surfaceTexture, surface)

                frameInfo.provideSurface(surface, streamCoordinator.executor, streamFrameCallback)

                // Only the secondary texture gets a frame-available listener in this branch; the
                // primary texture is stored without one.
                if (isMain) {
                    streamCoordinator.primaryTexture = surfaceTexture
                } else {
                    streamCoordinator.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(streamCoordinator, streamCoordinator.handler)
                }
            }

            23 -> {
                val streamCoordinator = this.target as StreamCoordinator

                val executor = streamCoordinator.executor

                val surfaceOwner = this.payload as SurfaceOwner

                // Same as kind 20, but it binds with SurfaceBinding mode 2 and registers the
                // surface with the stream renderer.
                val surface = surfaceOwner.acquireSurface(executor, SurfaceBinding(2, streamCoordinator, surfaceOwner))

                streamCoordinator.renderer.registerOutputSurface(surface)

                // Remember the surface created for this owner
                streamCoordinator.outputSurfaces[surfaceOwner] = surface
            }

            24 -> {
                val runnable = this.payload as Runnable?

                val executor = this.target as SequentialExecutor

                // Re-posts the payload runnable onto the sequential executor. A null payload is
                // passed on unchanged.
                executor.execute(runnable)
            }

            25 -> {
                val listening = this.target as Listening

                val event = this.payload as Event?

                listening.eventConsumer.accept(event)
            }

            26 -> {
                val session = this.target as Session

                // The refresh runs only if the payload is the very token that is still active, so
                // a stale token queued before a newer one became active is ignored.
                val expectedToken = session.activeToken

                val actualToken = this.payload as Token?

                // Compare tokens (reference equality)
                if (actualToken === expectedToken) {
                    session.refresh()
                }
            }

            27 -> {
                val subscriber = this.target as Subscriber

                val registry: SubscriberRegistry = this.payload as ObservableRegistry

                // The subscriber is removed from both the owner's subscriber list and the
                // registry's observer collection. The owner's list must really be an ArrayList, or
                // the cast below throws.
                val lastKnownGenericSubscribers = registry.owner.subscribers
                val lastKnownObservableSubscribers = registry.observers

                // Remove this subscriber from both collections
                (lastKnownGenericSubscribers as ArrayList<Any?>).remove(subscriber)
                lastKnownObservableSubscribers.remove(subscriber)
            }

            28 -> {
                val sink = (this.target as Publisher).sink as Sink

                val surface = this.payload as Surface?

                val output = sink.output

                // Passes the payload surface, which may be null, to the sink's output.
                output.setSurface(surface)
            }

            else -> {
                // Any kind not listed above is treated as an audio-buffer switch, and the source
                // state's ordinal decides what happens. Ordinal 0 or 1 switches buffers, 2 throws
                // AssertionError, and any other ordinal does nothing.
                val audioSource = this.target as AudioSource

                val audioStateValue = AudioState.ordinalOf(audioSource.state)

                when (audioStateValue) {
                    0, 1 -> {
                        // Switch to the new buffer only when it differs from the current one
                        val buffer = this.payload as AudioBuffer?
                        if (audioSource.activeBuffer !== buffer) {
                            // The identity comparison means an equal but distinct buffer still
                            // triggers setBuffer, while passing the current buffer again does
                            // nothing.
                            audioSource.setBuffer(buffer)
                        }
                    }

                    2 -> throw AssertionError("AudioSource is released")
                    else -> {
                    }
                }
            }
        }
    }
}
