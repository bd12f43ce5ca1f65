/*
 * Adapts a handful of camera, video, rendering, error-reporting and platform-channel callbacks to
 * one class, where the integer kind chosen at construction picks the branch each interface method
 * runs. Each instance keeps two untyped slots, primary and secondary, and every branch casts them
 * to the types it expects, so a wrong pairing of kind and arguments fails with a
 * ClassCastException at call time. The runAsync branches hand the completer to other code and
 * return a label string, the apply branches return futures, and the other overrides act on primary
 * and secondary directly.
 */
package app.bridge

import adapter.FutureFactory
import app.callback.CallbackDispatcher
import app.callback.DispatchRunnable
import app.imagetask.CipherHelper as BaggageHeader
import app.imagetask.CameraRuntime
import app.imagetask.CaptureOutcome
import app.imagetask.FrameSpec
import app.imagetask.FrameSpecListener
import app.imagetask.InitAttempt
import app.imagetask.MeteringAction
import app.imagetask.ReleaseHandle
import app.imagetask.RendererConfig
import app.imagetask.SurfaceRequestHandle
import app.imagetask.ValueParser
import callbacks.ReplyCallback
import capture.CaptureSettings
import capture.CompletionResult
import capture.ManagedSurface
import capture.PictureCapture
import capture.ResultCallback
import capture.StreamSession
import capture.SurfaceClosedException
import capture.TagBundle
import completion.CompletionHandle
import completion.FutureResolver
import completion.ResultCompleter
import delivery.ResultDelivery
import effects.EffectProcessor
import errors.ChannelError
import executors.ExecutorSource
import failures.FailureBox
import functions.BoundFunction
import futures.AsyncTransform
import futures.FutureChain
import futures.FutureUtils
import futures.ImmediateFuture
import futures.TimeoutResolver
import render.FrameFormat
import render.GlChecks
import video.StreamUpdateCallback
import video.VideoStreamHost
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.support.v4.media.session.o_2
import com.xiaomi.push.service.H_2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.sentry.K0_2
import io.sentry.L0_2
import io.sentry.M0_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.U_2
import io.sentry.d0_2
import io.sentry.flutter.SentryFlutterPlugin
import io.sentry.k1_2
import io.sentry.protocol.SentryId
import listenable.PendingFuture
import logging.CameraLog
import pipeline.PipelineState
import processing.FrameProcessor
import processing.PictureResolver
import provider.ProviderHost
import kotlin.Unit
import session.CaptureSessionBase
import session.FocusController
import session.ScreenFlashHandler
import session.SessionCloser
import session.ZoomController
import zoom.ZoomTarget
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// Each instance performs one of several callbacks, selected by [kind].
class DispatchAdapter(
	@JvmField val kind: Int,
	@JvmField val primary: Any?,
	@JvmField val secondary: Any?,
) : FutureResolver,
	ResultCallback,
	FrameSpecListener,
	AsyncTransform,
	d0_2,
	M0_2,
	K0_2,
	BasicMessageChannel.Reply<Any?> {
	// Kind 6: renderer set-up on a frame processor.
	constructor(processor: FrameProcessor, config: RendererConfig) : this(6, processor, config)

	// Kind 7: renderer set-up on an effect processor.
	constructor(processor: EffectProcessor, config: RendererConfig) : this(7, processor, config)

	/**
	 * Every branch hands the completer to other code that completes it later, then returns a
	 * descriptive label. Kinds not listed, including 2, 4 and 5, fall through to the zoom branch.
	 */
	override fun runAsync(completer: ResultCompleter): Any? =
		when (kind) {
			// The start time is taken before the task is queued, so the InitAttempt receives the
			// moment initialisation was requested and not when it began running; the literal 1 is
			// passed through to it unchanged.
			1 -> {
				val runtime = primary as CameraRuntime
				runtime.javaClass
				val startTime = SystemClock.elapsedRealtime()
				val context = secondary as Context?
				val executor = runtime.executor
				executor.execute(
					InitAttempt(
						runtime,
						context,
						executor,
						1,
						completer,
						startTime,
					),
				)
				"CameraX initInternal"
			}
			// No work is started here. The completer is only stored in the shared reference so
			// whoever holds that reference can complete it later, and the label carries the
			// request's hash code to tell requests apart.
			3 -> {
				val request = primary as SurfaceRequestHandle
				request.javaClass
				(secondary as AtomicReference<Any?>).set(completer)
				"SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
			}
			// Kinds 6 and 7 differ only in the processor type and in whether the runnable goes
			// through submit or enqueue.
			6 -> {
				val processor = primary as FrameProcessor
				processor.javaClass
				val config = secondary as RendererConfig?
				processor.submit(
					DispatchRunnable(
						processor,
						config,
						completer,
					),
					io.sentry.android.ndk.g_2(1),
				)
				"Init GlRenderer"
			}
			7 -> {
				val processor = primary as EffectProcessor
				processor.javaClass
				val config = secondary as RendererConfig?
				processor.enqueue(
					DispatchRunnable(
						processor,
						config,
						completer,
					),
					io.sentry.android.ndk.g_2(1),
				)
				"Init GlRenderer"
			}
			// Runs under the host's lock. The chain starts from an already-finished null future,
			// is transformed on the callback executor, and the completer is wired in through the
			// final callback.
			9 -> {
				val host = primary as ProviderHost
				val runtime = secondary as CameraRuntime?
				synchronized(host.lock) {
					val chain = FutureChain.from(ImmediateFuture.NULL_RESULT)
					val mapper = BoundFunction(3, runtime)
					val dispatcher = CallbackDispatcher(12, mapper)
					val callbackExecutor = ExecutorSource.callbackExecutor()
					chain.javaClass
					FutureUtils.addCallback(
						FutureUtils.transform(chain, dispatcher, callbackExecutor),
						o_2(3, completer, runtime),
						ExecutorSource.callbackExecutor(),
					)
				}
				"ProcessCameraProvider-initializeCameraX"
			}
			// The completer's hash code is stored under the streamUpdate tag. The same
			// AtomicBoolean goes to both the update callback and the listener that runs when the
			// completer finishes, so both share one flag.
			10 -> {
				val host = primary as VideoStreamHost
				host.javaClass
				val hash = completer.hashCode()
				val session = secondary as StreamSession
				(session.builder.tagBundle as TagBundle).tags.put("androidx.camera.video.VideoCapture.streamUpdate", hash)
				val handled = AtomicBoolean(false)
				val updateCallback = StreamUpdateCallback(handled, completer, session)
				completer.addListener(
					DispatchRunnable(
						handled,
						session,
						updateCallback,
						10,
					),
					ExecutorSource.callbackExecutor(),
				)
				// The callback is registered on the builder only after the completion listener has
				// been attached.
				session.builder.addCallback(updateCallback)
				// Shows the hash in hex, so a hash of 255 gives
				// "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
				String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
			}
			20 -> {
				val flashHandler = primary as ScreenFlashHandler
				flashHandler.javaClass
				val serialExecutor = ExecutorSource.serialExecutor()
				val pending = secondary as AtomicReference<Any?>?
				serialExecutor.execute(
					org.libpag.f_2(
						flashHandler,
						pending,
						completer,
						2,
					),
				)
				"OnScreenFlashStart"
			}
			22 -> {
				val focusController = primary as FocusController
				focusController.javaClass
				val action = secondary as MeteringAction?
				val task =
					org.libpag.f_2(
						focusController,
						completer,
						action,
						3,
					)
				// The task runs on the focus controller's own executor, not the shared callback
				// executor.
				focusController.executor.execute(task)
				"startFocusAndMetering"
			}
			else -> {
				val zoomController = primary as ZoomController
				zoomController.javaClass
				val target = secondary as ZoomTarget?
				zoomController.executor.execute(
					org.libpag.f_2(
						zoomController,
						completer,
						target,
						4,
					),
				)
				"setLinearZoom"
			}
		}

	/**
	 * Returns a future for the next stage of a chain. Kinds 8, 19 and 21 ignore the input, and
	 * every other kind treats it as a list of surfaces.
	 */
	override fun apply(input: Any?): PendingFuture? {
		return when (kind) {
			8 -> {
				val ignored = input as Void?
				val capture = primary as PictureCapture
				capture.javaClass
				val settingsList = secondary as ArrayList<*>
				// Only the first settings entry is read, so an empty list throws
				// IndexOutOfBoundsException here.
				val qualityOptions = (settingsList[0] as CaptureSettings).options
				val qualityOption = CaptureSettings.OPTION_QUALITY
				var qualityValue: Any? = 100
				// A missing option raises IllegalArgumentException, which is swallowed so the
				// default of 100 stays in place.
				try {
					qualityValue = qualityOptions.retrieveOption(qualityOption)
				} catch (missing: IllegalArgumentException) {
				}
				val quality = qualityValue as Int
				val rotationOptions = (settingsList[0] as CaptureSettings).options
				val rotationOption = CaptureSettings.OPTION_ROTATION
				var rotationValue: Any? = 0
				// Rotation defaults to 0 in the same way when the option is absent.
				try {
					rotationValue = rotationOptions.retrieveOption(rotationOption)
				} catch (missing: IllegalArgumentException) {
				}
				val rotation = rotationValue as Int
				// A null processor reference means the pipeline is not set up, and the branch
				// returns a failed future instead of throwing.
				val processorRef = ((((capture.dispatcher as CallbackDispatcher).target) as PipelineState).processorRef)
				val future: PendingFuture?
				if (processorRef != null) {
					val processor = processorRef.b as FrameProcessor?
					future =
						FutureUtils.wrap(
							FutureFactory.fromResolver(
								PictureResolver(
									processor,
									quality,
									rotation,
								),
							),
						)
				} else {
					val error = Exception("Failed to take picture: pipeline is not ready.")
					future = ImmediateFuture(1, error)
				}
				future
			}
			19 -> {
				val ignored = input as Void?
				val closer = primary as SessionCloser
				// The order is prepare, then release the handle, then hand back the closer's
				// release future.
				closer.prepare()
				(secondary as ReleaseHandle).release()
				closer.releaseFuture()
			}
			21 -> {
				val flashHandler = primary as ScreenFlashHandler
				flashHandler.javaClass
				// Three seconds is 3000 milliseconds, which TimeoutResolver receives along with
				// the handle and the flash handler's serial executor.
				val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
				val handle = secondary as CompletionHandle?
				val serialExecutor = flashHandler.serialExecutor
				FutureFactory.fromResolver(
					TimeoutResolver(
						handle,
						serialExecutor,
						timeoutMillis,
						1,
					),
				)
			}
			else -> {
				val list = input as List<*>?
				(primary as CaptureSessionBase).javaClass
				CameraLog.isLoggable(Log.DEBUG, "SyncCaptureSessionBase")
				val result: ImmediateFuture
				// The list is force-unwrapped, so a null input throws NullPointerException before
				// any check runs.
				if (list!!.isEmpty()) {
					val error = IllegalArgumentException("Unable to open capture session without surfaces")
					result = ImmediateFuture(1, error)
				} else if (list.contains(null)) {
					val index = list.indexOf(null)
					val surface = (secondary as ArrayList<*>)[index] as ManagedSurface?
					val closed = SurfaceClosedException(surface, "Surface closed")
					result = ImmediateFuture(1, closed)
				} else {
					result = FutureUtils.immediate(list)
				}
				result
			}
		}
	}

	/**
	 * YUV is chosen only when the request allows it and the spec is YUV-capable; otherwise the
	 * default format stays.
	 */
	override fun applyFrameFormat(spec: FrameSpec) {
		val processor = primary as FrameProcessor
		processor.javaClass
		var format = FrameFormat.DEFAULT
		if ((secondary as SurfaceRequestHandle).requestFormat.allowsYuv() && spec.yuvCapable) {
			format = FrameFormat.YUV
		}
		val renderer = processor.renderer
		// The renderer must be initialised and on its GL thread before its format is read or
		// changed.
		GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
		GlChecks.checkThread(renderer.glThread as Thread)
		// Rebuilding happens only when the format actually changes, so repeated calls with the
		// same format cost nothing.
		if (renderer.currentFormat as FrameFormat != format) {
			renderer.currentFormat = format
			renderer.rebuild(renderer.currentOutput)
		}
	}

	/**
	 * Creates the baggage header on holder.d if it is missing, using the options' logger. Entries
	 * are filled only while the header is enabled, and it is then disabled, so later calls leave
	 * it untouched.
	 */
	override fun b(holder: H_2) {
		var baggage = holder.d as BaggageHeader?
		val options = primary as SentryOptions?
		if (baggage == null) {
			baggage = BaggageHeader(options!!.logger)
			holder.d = baggage
		}
		if (baggage.enabled) {
			val scope = secondary as L0_2
			val propagation = scope.q
			val user = scope.b
			val replayId = scope.r
			baggage.putEntry("sentry-trace_id", (propagation.b as SentryId).toString())
			baggage.putEntry("sentry-public_key", options!!.retrieveParsedDsn().b)
			baggage.putEntry("sentry-release", options.release)
			baggage.putEntry("sentry-environment", options.environment)
			// The replay id is written only when it differs from SentryId.b.
			if (SentryId.b != replayId) {
				baggage.putEntry("sentry-replay_id", replayId.toString())
			}
			baggage.putEntry("sentry-user_segment", if (user != null) BaggageHeader.resolveUserSegment(user) else null)
			// The transaction, sample rate and sampled entries are written as null.
			baggage.putEntry("sentry-transaction", null)
			baggage.putEntry("sentry-sample_rate", null)
			baggage.putEntry("sentry-sampled", null)
			baggage.enabled = false
		}
	}

	/**
	 * The result argument is never used; each branch forwards the value held in primary to the
	 * callback in secondary.
	 */
	override fun onComplete(result: CompletionResult) {
		when (kind) {
			2 -> {
				val outcome = primary as CaptureOutcome
				outcome.javaClass
				(secondary as ResultCallback).onComplete(outcome)
			}
			else -> {
				val event = primary as k1_2
				event.javaClass
				(secondary as ResultCallback).onComplete(event)
			}
		}
	}

	override fun d(scope: L0_2) {
		when (kind) {
			14 -> {
				val listener = primary as io.sentry.android.core.internal.gestures.f_2
				val transaction = secondary as U_2
				listener.javaClass
				// The check and the bind happen under scope.m, so two callers cannot both see an
				// empty slot and both bind. If scope.a is already set, the transaction is left out
				// and a debug message is logged instead.
				synchronized(scope.m) {
					if (scope.a == null) {
						scope.d(transaction)
					} else {
						listener.c.logger
							.i(
								SentryLevel.DEBUG,
								"Transaction '%s' won't be bound to the Scope since there's one already in there.",
								transaction.name,
							)
					}
				}
			}
			else -> {
				SentryFlutterPlugin.a(
					primary as String?,
					secondary as MethodChannel.Result?,
					scope,
				)
			}
		}
	}

	/**
	 * A list with more than one element is treated as an error triple of code, message and
	 * details, and a list of zero or one element counts as success with Unit. Any non-list reply,
	 * including null, is reported as a channel error.
	 */
	override fun reply(response: Any?) {
		val isList = response is List<*>
		val callback = primary as ReplyCallback?
		if (isList) {
			val list = response as List<*>
			if (list.size > 1) {
				val code = list[0] as String
				val message = list[1] as String
				val details = list[2] as String?
				ResultDelivery.fail(FailureBox.wrap(ChannelError(code, message, details)), callback)
				return
			}
			ResultDelivery.succeed(Unit, callback)
			return
		}
		// With "foo" in secondary, the message reads "Unable to establish connection on channel:
		// 'foo'." and the details are empty.
		val message = "Unable to establish connection on channel: '" + secondary as String? + "'."
		ResultDelivery.fail(FailureBox.wrap(ChannelError("channel-error", message, "")), callback)
	}

	/**
	 * Tries E on the reader, then D, then F, returning the first result that does not throw. An
	 * exception from F escapes to the caller.
	 */
	override fun e(): Any? {
		val reader = secondary as io.sentry.j0_2?
		var value: Any?
		(primary as ValueParser).javaClass
		try {
			return (reader!!.b as io.sentry.vendor.gson.stream.a_2).E()
		} catch (firstError: Exception) {
			try {
				value = (reader!!.b as io.sentry.vendor.gson.stream.a_2).D()
			} catch (secondError: Exception) {
				value = (reader!!.b as io.sentry.vendor.gson.stream.a_2).F()
			}
			return value
		}
	}
}
