/*
 * Packs many small, unrelated adapters into one class. Each constructor picks a kind and stores
 * the state its role uses in value, and most methods cast value to the type their role expects.
 * Calling a method meant for another role therefore fails with ClassCastException. The roles
 * include a weak handle to a share activity for error reporting, accessors over an image plane,
 * future callbacks for encoder work, ping scheduling for incoming packets, an EnumSet factory
 * built from a generic type, a builder that uses a cache directory, and a cached thread pool.
 */
package app.callback;

import app.imagetask.ImageTask;

import androidx.camera.core.impl.Quirks;

import serialization.ConstructionException;

import reflection.SharePlatform;

import android.hardware.camera2.CameraCaptureSession;
import android.media.Image;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import app.adapter.ActionCallback;
import app.adapter.DeviceStatus;
import app.adapter.ListenerAdapter;
import app.adapter.NetworkStatus;
import app.adapter.Packet;
import app.adapter.PacketListener;
import app.adapter.PingTask;
import app.adapter.TaskScheduler;
import app.adapter.TypedHolder;

import com.xiaomi.push.service.XMPushService;
import com.xingin.xhssharesdk.core.XhsShareActivity;

import compat.CaptureSessionCompatApi28;

import encoder.Encoder;
import encoder.EncoderHandle;

import futures.FutureCallback;

import io.sentry.D_2;
import io.sentry.O0_2;
import io.sentry.P0_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.k1_2;
import io.sentry.s_2;

import listener.Listener;

import tasks.TaskThreadFactory;

import util.Utils;

import video.EncoderSession;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// kind selects the role of this instance; value holds the state of that role.
public final class MultiTypeHolder implements SharePlatform, FutureCallback, PacketListener, ActionCallback, P0_2 {
	public final int kind;
	public Object value;

	public MultiTypeHolder(int kind) {
		this.kind = kind;
	}

	public MultiTypeHolder(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	public MultiTypeHolder(XhsShareActivity activity) {
		kind = 13;
		// Held weakly, so this holder does not keep the activity from being collected.
		value = new WeakReference<>(activity);
	}

	public MultiTypeHolder() {
		kind = 4;
		value = new AtomicInteger(0);
	}

	public void sendError(String tag, int action, int code, String serial, Throwable error) {
		final XhsShareActivity activity = (XhsShareActivity) ((WeakReference) value).get();
		// Once the activity has been collected, the error is dropped without any report.
		if(activity != null){
			activity.sendErrorAndFinish(tag, action, code, serial, error);
		}
	}


	/**
	 * The plane accessors read straight from the Image.Plane in value, so they are valid only
	 * while the owning Image is open.
	 */
	public ByteBuffer getBuffer2() {
		final Image.Plane plane = (Image.Plane) value;
		
		return plane.getBuffer();
	}

	public int getPixelStride2() {
		final Image.Plane plane = (Image.Plane) value;
		
		return plane.getPixelStride();
	}

	public int getRowStride2() {
		final Image.Plane plane = (Image.Plane) value;
		
		return plane.getRowStride();
	}

	public MultiTypeHolder(final boolean value) {
		kind = 5;
		this.value = new AtomicBoolean(value);
	}


	@Override
	public void onSuccess(Object result) {
		switch (kind) {
			case 9: {
				// Success needs no action in either case; only failure does work.
				final EncoderHandle handle = (EncoderHandle) result;
				return;
			}
			default: {
				final Void captureResult = (Void) result;
				/** Nothing to do. */
				return;
			}
		}
	}

	@Override
	public void onFailure(Throwable e) {
		switch (kind) {
			case 9: {
				// Only the tag is logged as a warning, then the session held in value is released.
				Utils.log(Log.WARN, "VideoEncoderSession");
				((EncoderSession) value).release();
				return;
			}
			default: {
				// Codec errors are reported with flags 1 and other failures with flags 0; both
				// pass the message and the throwable to the encoder inside the TypedHolder in
				// value.
				if (e instanceof MediaCodec.CodecException) {
					final TypedHolder holder = (TypedHolder) value;
					final Encoder encoder = (Encoder) holder.value;
					final MediaCodec.CodecException codecException = (MediaCodec.CodecException) e;
					final int flags = 1;
					encoder.reportError(flags, codecException.getMessage(), codecException);
				} else {
					final TypedHolder holder = (TypedHolder) value;
					final Encoder encoder = (Encoder) holder.value;
					final int flags = 0;
					encoder.reportError(flags, e.getMessage(), e);
				}
				return;
			}
		}
	}


	public MultiTypeHolder(final Quirks quirks) {
		kind = 0;
		// value is the quirk object itself, or null when the quirk is absent.
		this.value = quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
	}

	public MultiTypeHolder(final CameraCaptureSession session, final Handler handler) {
		kind = 21;
		// API 28 and later use the compat wrapper without the handler; older versions pass the
		// handler wrapped in a TypedHolder of kind 25.
		if (Build.VERSION.SDK_INT >= 28) {
			value = new CaptureSessionCompatApi28(session, null);
		} else {
			value = new k1_2(session, new TypedHolder(25, handler));
		}
	}

	public void releasePending() {
		final ImageTask imageTask = (ImageTask) value;
		
		// Holding the lock makes taking the pending state and applying it one step against any
		// other code that locks the same object.
		synchronized (imageTask.pendingState) {
			// Takes the state, so no other thread can pick it up or mess with it.
			final Integer state = imageTask.pendingState.getAndSet(null);
			if (state == null) {
				// No pending changes.
				return;
			}
			
			// applyState runs only when the taken state does not match getState, and the pending
			// slot is already cleared either way.
			if (state != imageTask.getState()) {
				imageTask.applyState();
			}
		}
	}

	public MultiTypeHolder(final Listener listener) {
		kind = 6;
		value = new ListenerAdapter(listener);
	}

	@Override
	public void handlePacket(Packet packet) {
		XMPushService pushService=(XMPushService) value;
		// A PING command with header code 0 schedules a PingTask with argument 3; any other
		// packet, including null, schedules one with argument 1.
		if ((packet != null)&&(packet.header.code==0)&&("PING".equals(packet.header.command))){
			// Nothing is scheduled while the network is unavailable; otherwise the task runs with
			// zero delay and gets the current time and the device's active state.
			if (NetworkStatus.isAvailable(pushService)){
				long now=System.currentTimeMillis();
				boolean active=DeviceStatus.isActive(pushService);
				TaskScheduler.getInstance(pushService).schedule(new PingTask(pushService, now, active,3),0);
			}
		}
		else{
			if (NetworkStatus.isAvailable(pushService)){
				long now=System.currentTimeMillis();
				boolean active=DeviceStatus.isActive(pushService);
				TaskScheduler.getInstance(pushService).schedule(new PingTask(pushService, now, active,1),0);
			}
		}
	}

	@Override
	public Object createEnumSet() {
		final Type type = (Type) value;
		
		// A raw EnumSet type has no element type to read, so it is rejected.
		if (!(type instanceof ParameterizedType)) {
			throw new ConstructionException("Invalid EnumSet type: " + type.toString(), 5);
		}
		
		final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
		// Element types that are not plain classes, such as wildcards or type variables, are
		// rejected with the same message.
		if (!(elementType instanceof Class)) {
			throw new ConstructionException("Invalid EnumSet type: " + type.toString(), 5);
		}
			
		@SuppressWarnings({"rawtypes", "unchecked"})
		final EnumSet<?> result = EnumSet.noneOf((Class) elementType);
		return result;
	}

	@Override
	public O0_2 i(D_2 hub, SentryOptions options) {
		// Both arguments are checked before value is read.
		Utils.requireNonNull(hub, "Hub is required");
		Utils.requireNonNull(options, "SentryOptions is required");

		final io.sentry.android.core.l cacheSource = (io.sentry.android.core.l) value;
		final String outboxPath = cacheSource.a.getCacheDirPath();

		// An O0_2 is built only when a cache path exists and P0_2.q accepts it with the options'
		// logger; otherwise an error is logged and null is returned.
		if (outboxPath != null && P0_2.q(outboxPath, options.getLogger())) {
			final s_2 envelopeReader =
					new s_2(
							hub,
							options.getSerializer(),
							options.getLogger(),
							options.getFlushTimeoutMillis(),
							options.getMaxQueueSize());

			return new O0_2(options.getLogger(), outboxPath, envelopeReader, new File(outboxPath));
		}

		options.getLogger().log(SentryLevel.ERROR, "No cache dir path is defined in options.");
		return null;
	}

	public MultiTypeHolder(final TaskThreadFactory factory) {
		kind = 19;
		// Zero core threads, no upper bound and a SynchronousQueue mean each task goes straight to
		// an idle thread or a new one, and idle threads end after 60 seconds.
		this.value = new ThreadPoolExecutor(0,
					Integer.MAX_VALUE,
					60L,
					TimeUnit.SECONDS,
					new SynchronousQueue<>(),
					factory);
	}

	// AppCompat's EmojiEditTextHelper of an EditText; value holds its helper internals.
	public MultiTypeHolder(final p.l editText) {
		kind = 22;
		this.value = new app.adapter.l0_2(editText);
	}

}
