/*
 * Defers one of many small actions behind a single Runnable. Each instance stores a receiver
 * (target) and two arguments (first, second), and run() switches on the integer kind to cast them
 * and perform the matching step. The actions cover submission with completion signaling,
 * forever-observer registration, video surface and encoder session setup, audio callback
 * registration, codec stop and restart, and building, storing and uploading a tracking report.
 * Other kinds forward to key, web view, replay, cache and share handlers. Nothing is checked at
 * construction, so wrong types for a kind fail only in run() with a ClassCastException.
 */
package app.callback;

import app.imagetask.CaptureTask;
import app.imagetask.OptionBundle;
import app.imagetask.SurfaceTarget;

import camera.MainSurfaceRegistry;
import camera.StateListener;
import camera.StreamSettings;
import camera.SurfaceRegistry;
import camera.ValueObserver;

import capture.CaptureController;
import capture.EncoderSession;
import capture.EntryKey;

import control.RequestController;

import live.MutableValue;
import live.ObservableValue;
import live.PermanentObserver;

import video.PendingUpdate;
import video.PermissionCallback;
import video.ResolvedProfiles;
import video.SessionSetup;
import video.SessionStep;
import video.VideoRecorder;

import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.video.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.w0_2;

import support.LiveHolder;
import support.SupportUtils;

import app.adapter.AudioCallback;
import app.adapter.TypedHolder;
import app.adapter.RegIdCallback;

import com.xiaomi.push.service.H_2;
import com.xiaomi.push.service.T_2;
import com.xingin.xhssharesdk.core.XhsShareActivity;

import encoder.CallbackTask;
import encoder.EncodeError;
import encoder.EncoderInput;
import encoder.MediaEncoder;
import encoder.ObserverRegistry;
import encoder.SharePlatform;
import encoder.SurfaceInput;

import proto.EntryMap;
import proto.MessageBuilder;
import proto.StreamWriter;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.sentry.C1;
import io.sentry.P1_2;
import io.sentry.R1_2;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.m1_2;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import base.Ordinals;
import base.TrackerEvent;

import common.Helpers;

import collection.LinkedEntry;
import collection.LinkedMap;

import unnamed.Strings;

import logging.Logs;

import tasks.QueuedTask;
import tasks.TurnOffCallback;

import threads.SequentialExecutor;

import concurrent.PendingResult;

import futures.FailedFuture;
import futures.FutureUtils;

import completion.Completer;
import completion.CompletionFuture;

import media.CurrentState;
import media.MediaConfig;

import audio.AudioInput;
import audio.AudioReader;
import audio.AudioStreamHolder;
import audio.DispatchTask;
import audio.RecordingCallback;

import compat.AudioRecordCalls;

import tracking.AccountInfo;
import tracking.AppInfo;
import tracking.ChannelInfo;
import tracking.ClientInfo;
import tracking.DeviceInfo;
import tracking.EventData;
import tracking.EventTracker;
import tracking.TrackerTag;
import tracking.Uploader;

import messages.ContextBuilder;
import messages.ContextMessage;
import messages.EventBuilder;
import messages.EventMessage;
import messages.ReportBuilder;
import messages.ReportMessage;

import storage.EventDao;
import storage.EventRecord;

import codec.MessageWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The only state is the four final fields, so running an instance again repeats the same action on
 * the same objects.
 */
public final class DispatchRunnable implements Runnable {
    // selects which deferred action run() performs on the three stored objects
    public final int kind;
    /**
     * Their meaning depends on kind: run() casts each one to the type its case expects.
     */
    public final Object target, first, second;
    
    /**
     * General constructor. The caller chooses kind and must pass objects whose types match that
     * case of run(); a kind outside 0 to 28 selects the default case.
     */
    public DispatchRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 3, which submits options to the controller's processor. It then completes the
     * completer with null, or with the RuntimeException that the submission throws.
     */
    public DispatchRunnable(CaptureController controller, OptionBundle options, Completer completer) {
        this.kind = 3;
        this.target = controller;
        this.first = options;
        this.second = completer;
    }

    /**
     * Fixes kind 6, the same submit-and-complete step as kind 3 but for a RequestController.
     */
    public DispatchRunnable(RequestController controller, OptionBundle options, Completer completer) {
        this.kind = 6;
        this.target = controller;
        this.first = options;
        this.second = completer;
    }

    /**
     * Fixes kind 15, which reports message and cause to the platform as one EncodeError.
     */
    public DispatchRunnable(SharePlatform platform, int id_res, String message, Throwable cause) {
        this.kind = 15;
        this.target = platform;
        this.first = message;
        this.second = cause;
    }

    @Override
    public final void run() {
        // Each case reads only the fields its kind needs. Kinds 0 to 28 are handled explicitly,
        // and every other value runs the default case.
        switch (kind) {
            case 0:
                {
                    // Drops the given future from the wrapper's data list. getClass() makes a null
                    // target fail here with NullPointerException before the list is touched.
                    CaptureCallbackWrapper captureCallbackWrapper = (CaptureCallbackWrapper) target;
                    captureCallbackWrapper.getClass();
                    Objects.toString((RequestCompleteListener) first);
                    ((List) captureCallbackWrapper.data).remove((CompletionFuture) second);
                } break;
            case 1:
                {
                    TypedHolder typedHolder = (TypedHolder) second;
                    CaptureTask captureTask = (CaptureTask) target;
                    captureTask.getClass();
                    Looper mainLooper = Looper.getMainLooper();
                    Looper looper = Looper.myLooper();
                    Executor executor = (Executor) first;
                    // Attach has to happen on the main looper. When run elsewhere, a copy of this
                    // runnable with the same objects and kind 1 is posted to the main executor,
                    // and there the looper check passes. Example: run from a worker thread,
                    // myLooper() differs from the main looper, so exactly one re-post happens and
                    // the second run calls attach.
                    if (mainLooper != looper) {
                        Helpers.mainExecutor().execute(new DispatchRunnable(captureTask, executor, typedHolder, 1));
                    } else {
                        captureTask.attach(executor, typedHolder, null, null);
                    }
                } break;
            case 2:
                {
                    // Swaps one forever-observer for another on the holder's observable value. The
                    // previous observer, when non-null, is removed before the new one is looked up
                    // and added.
                    ObservableValue value = (MutableValue) ((LiveHolder) target).value;
                    ValueObserver previous = (ValueObserver) first;
                    if (previous != null) {
                        value.removeObserver(previous);
                    }
                    ValueObserver observer = (ValueObserver) second;
                    value.getClass();
                    // The main-thread check comes before any change to the observer list.
                    ObservableValue.requireMainThread("observeForever");
                    PermanentObserver wrapper = new PermanentObserver(value, observer);
                    LinkedMap observers = value.observers;
                    // When the observer is already registered, its existing wrapper is kept and
                    // current becomes that non-null wrapper, so the new wrapper is never
                    // activated. Only a first registration appends an entry and activates it.
                    LinkedEntry existing = observers.findEntry(observer);
                    Object current;
                    if (existing != null) {
                        current = existing.value;
                    } else {
                        // append a new entry at the tail of the observer list
                        LinkedEntry entry = new LinkedEntry(observer, wrapper);
                        // size is raised before linking. An empty list (tail null) gets the entry
                        // as both head and tail; otherwise the entry is linked after the old tail
                        // and becomes the new tail.
                        observers.size++;
                        LinkedEntry tail = observers.tail;
                        if (tail == null) {
                            observers.head = entry;
                            observers.tail = entry;
                        } else {
                            tail.next = entry;
                            entry.previous = tail;
                            observers.tail = entry;
                        }
                        current = null;
                    }
                    // Only a wrapper that was just appended is made active here.
                    if (current == null) {
                        wrapper.setActive(true);
                    }
                } break;
            case 3:
                {
                    // Only a RuntimeException from submit becomes a failed completion; if submit
                    // returns normally, the completer receives null.
                    OptionBundle options = (OptionBundle) first;
                    Completer completer = (Completer) second;
                    CaptureController controller = (CaptureController) target;
                    controller.getClass();
                    try {
                        controller.processor.submit(options);
                        completer.set(null);
                    } catch (RuntimeException e) {
                        completer.setException(e);
                    }
                } break;
            case 4:
                {
                    // Runs exactly one of the two runnables: first while the controller is
                    // enabled, second otherwise. The flag is read once, when this runs.
                    CaptureController controller = (CaptureController) target;
                    if (controller.enabled) {
                        ((Runnable) first).run();
                    } else {
                        ((Runnable) second).run();
                    }
                } break;
            case 5:
                {
                    // Forwards the key and entry to the handler unchanged.
                    H_2 handler = (H_2) target;
                    EntryKey key = (EntryKey) first;
                    Map.Entry entry = (Map.Entry) second;
                    handler.k(key, entry);
                } break;
            case 6:
                {
                    // Same submission and completion as kind 3, against the RequestController's
                    // processor.
                    OptionBundle options = (OptionBundle) first;
                    Completer completer = (Completer) second;
                    RequestController controller = (RequestController) target;
                    controller.getClass();
                    try {
                        controller.processor.submit(options);
                        completer.set(null);
                    } catch (RuntimeException e) {
                        completer.setException(e);
                    }
                } break;
            case 7:
                {
                    // Same enabled-flag choice as kind 4, read from the RequestController.
                    RequestController controller = (RequestController) target;
                    if (controller.enabled) {
                        ((Runnable) first).run();
                    } else {
                        ((Runnable) second).run();
                    }
                } break;
            case 8:
                {
                    VideoRecorder recorder = (VideoRecorder) target;
                    SurfaceTarget previousSurface = recorder.activeSurface;
                    // An earlier surface that is still unhandled is declined before it is
                    // replaced, so only the newest surface and settings stay on the recorder.
                    if (previousSurface != null && !previousSurface.isHandled()) {
                        recorder.activeSurface.decline();
                    }
                    recorder.activeSurface = (SurfaceTarget) first;
                    recorder.activeSettings = (StreamSettings) second;
                    // The new surface and settings are stored first and then applied with the flag
                    // set to true, so applySurface receives the same values the recorder now
                    // holds.
                    recorder.applySurface(recorder.activeSurface, recorder.activeSettings, true);
                } break;
            case 9:
                {
                    PermissionCallback permissionCallback = (PermissionCallback) target;
                    permissionCallback.getClass();
                    SurfaceTarget surface = (SurfaceTarget) first;
                    boolean handled = surface.isHandled();
                    VideoRecorder recorder = (VideoRecorder) permissionCallback.owner;
                    // An already handled surface skips all session work and only logs a warning at
                    // the end of this case.
                    if (!handled) {
                        EncoderSession session = recorder.encoderSession;
                        // State indices 0, 2 and 4 always lead to a new session. Indices 1 and 3
                        // do too, unless the current session already holds this exact surface. Any
                        // other index throws IllegalStateException naming the state. Example:
                        // index 3 with session.surface == surface logs and returns, while index 3
                        // with a different surface falls through and builds a new session.
                        int state = Ordinals.indexOf(session.state);
                        if (state != 0 && state != 2 && state != 4) {
                            if (state != 1 && state != 3) {
                                throw new IllegalStateException("State " + Strings.stateName(session.state) + " is not handled");
                            }
                            // the current session already serves this surface
                            if (session.surface == surface) {
                                surface.isHandled();
                                Logs.log(Log.WARN, "Recorder");
                                return;
                            }
                        }
                        // The new session shares the recorder's encoder factory, executor and
                        // sequential executor.
                        TurnOffCallback encoderFactory = recorder.encoderFactory;
                        Executor executor = recorder.executor;
                        SequentialExecutor sequentialExecutor = recorder.sequentialExecutor;
                        EncoderSession newSession = new EncoderSession(encoderFactory, sequentialExecutor, executor);
                        ResolvedProfiles profiles = (ResolvedProfiles) VideoRecorder.resolveProfiles(recorder.profileSource);
                        MediaConfig mediaConfig = recorder.mediaConfig;
                        PendingResult configured;
                        // configure is allowed only from state index 0. Otherwise configured
                        // becomes an already failed future carrying an IllegalStateException, and
                        // no setup futures are created.
                        if (Ordinals.indexOf(newSession.state) != 0) {
                            String message = "configure() shouldn't be called in ".concat(Strings.stateName(newSession.state));
                            IllegalStateException error = new IllegalStateException(message);
                            configured = new FailedFuture(1, error);
                        } else {
                            // The state and surface are set before any of the session's futures
                            // are created.
                            newSession.state = 2;
                            newSession.surface = surface;
                            Logs.log(Log.DEBUG, "VideoEncoderSession");
                            // readyFuture and releasedFuture come from SessionStep kinds 0 and 1.
                            // The setup future gets a MultiTypeHolder kind 9 callback that runs on
                            // the session's own sequential executor.
                            newSession.readyFuture = SupportUtils.createFuture(new SessionStep(newSession, 0));
                            newSession.releasedFuture = SupportUtils.createFuture(new SessionStep(newSession, 1));
                            StreamSettings settings = (StreamSettings) second;
                            CompletionFuture setup = SupportUtils.createFuture(new SessionSetup(newSession, surface, settings, mediaConfig, profiles));
                            FutureUtils.addCallback(setup, new MultiTypeHolder(9, newSession), (SequentialExecutor) newSession.executor);
                            configured = FutureUtils.nonCancellable(setup);
                        }
                        // The recorder switches to the new session before configuration finishes,
                        // whether configured will succeed or has already failed. The callback on
                        // the recorder's sequential executor then receives that outcome together
                        // with this permission callback and the new session.
                        recorder.encoderSession = newSession;
                        FutureUtils.addCallback(configured, new com.example.flutter_pag_plugin.k_2(3, permissionCallback, newSession, false), sequentialExecutor);
                        return;
                    }
                    surface.isHandled();
                    Logs.log(Log.WARN, "Recorder");
                } break;
            case 10:
                {
                    // Runs only on the main thread; elsewhere checkState throws
                    // IllegalStateException before the flag is set.
                    Preconditions.checkState(Threads.isMainThread(), "Surface update cancellation should only occur on main thread.");
                    AtomicBoolean atomicBoolean = (AtomicBoolean) target;
                    // The flag is raised first. The update is then removed from both the tracker's
                    // pending list and the registry's entries.
                    atomicBoolean.set(true);
                    PendingUpdate update = (PendingUpdate) second;
                    SurfaceRegistry registry = (MainSurfaceRegistry) first;
                    ((ArrayList) registry.tracker.pending).remove(update);
                    registry.entries.remove(update);
                } break;
            case 11: {
            // Ends the container's transition for the given view before owner is passed on. Each
            // null check fails naming the captured parameter.
            ViewGroup viewGroup = (ViewGroup) target;
            Intrinsics.checkNotNullParameter(viewGroup, "$container");
            androidx.fragment.app.e_2 owner = (androidx.fragment.app.e_2) second;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            viewGroup.endViewTransition((View) first);
            owner.c.a.c(owner);}
            break;
            case 12: {
            // Both holders' fragments are checked non-null. Then owner's o flag picks the out
            // fragment when set, and the in fragment otherwise, for the enter-transition call.
            androidx.fragment.app.n_2 owner = (androidx.fragment.app.n_2) second;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Fragment inFragment = ((w0_2) target).c;
            Fragment outFragment = ((w0_2) first).c;
            p0_2 transitionImpl = k0_2.a;
            Intrinsics.checkNotNullParameter(inFragment, "inFragment");
            Intrinsics.checkNotNullParameter(outFragment, "outFragment");
            if (owner.o) {
               outFragment.getEnterTransitionCallback();
            } else {
               inFragment.getEnterTransitionCallback();
            }
            }
            break;
            case 13:
                {
                    AudioInput audioInput = (AudioInput) target;
                    int state = Ordinals.indexOf(audioInput.state);
                    // The callback executor and callback can be stored only in state index 0.
                    // Indices 1 and 2 raise AssertionError, and any other index leaves both fields
                    // unchanged without an error.
                    if (state != 0) {
                        if (state == 1 || state == 2) {
                            throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                        }
                    } else {
                        audioInput.callbackExecutor = (SequentialExecutor) first;
                        audioInput.callback = (AudioCallback) second;
                    }
                } break;
            case 14:
                {
                    AudioReader reader = ((AudioStreamHolder) target).reader;
                    TypedHolder typedHolder = (TypedHolder) first;
                    SequentialExecutor executor = (SequentialExecutor) second;
                    // A started reader refuses a new callback with IllegalStateException.
                    // checkOpen runs next, still before any field changes.
                    Preconditions.checkState(!reader.started.get(), "AudioStream can not be started when setCallback.");
                    reader.checkOpen();
                    reader.callback = typedHolder;
                    reader.callbackExecutor = executor;
                    // On API 29 and above, the recording callback is re-registered with the new
                    // executor. An existing one is unregistered, one is created only when none
                    // exists, and then it is registered. Example: on a second call the same
                    // RecordingCallback object is unregistered and registered again with the new
                    // executor, because the field is not cleared here.
                    if (Build.VERSION.SDK_INT >= 29) {
                        RecordingCallback registered = reader.recordingCallback;
                        if (registered != null) {
                            AudioRecordCalls.unregister(reader.record, registered);
                        }
                        if (reader.recordingCallback == null) {
                            reader.recordingCallback = new RecordingCallback(reader);
                        }
                        AudioRecordCalls.register(reader.record, executor, reader.recordingCallback);
                    }
                } break;
            case 15:
                {
                    String message = (String) first;
                    Throwable cause = (Throwable) second;
                    // Wraps the stored message and cause in one EncodeError and passes it to the
                    // platform's onError on whatever thread runs this.
                    EncodeError error = new EncodeError(message, cause);
                    ((SharePlatform) target).onError(error);
                } break;
            case 16:
                {
                    // Stops or flushes the codec, runs the caller's runnable, and then either
                    // releases the encoder or resets it and restores its running state.
                    final MediaEncoder encoder = (MediaEncoder) target;
                    final ArrayList arrayList = (ArrayList) first;
                    final Runnable runnable = (Runnable) second;
                    // State 8 skips touching the codec, but the runnable and the state handling
                    // below still run.
                    if (encoder.state != 8) {
                        if (!arrayList.isEmpty()) {
                            Logs.log(Log.DEBUG, encoder.tag);
                        }
                        // A surface-input encoder that has not reached end of stream is flushed
                        // instead of stopped, unless the device reports the
                        // codec-stop-after-surface-removal quirk. flushed records that this path
                        // was taken.
                        if (encoder.input instanceof SurfaceInput && !encoder.endOfStream
                                && DeviceQuirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                            encoder.codec.flush();
                            encoder.flushed = true;
                        } else {
                            encoder.codec.stop();
                        }
                    }
                    runnable.run();
                    // State is read after the runnable, so a change the runnable makes decides the
                    // outcome. State 7 releases now. Any other state resets the codec unless it
                    // was flushed, then sets state 1, and for 5 or 6 starts the encoder again,
                    // pausing it afterwards for 6. Example: stopped with state 6 gives resetCodec,
                    // setState(1), start(), pause().
                    int state = encoder.state;
                    if (state == 7) {
                        encoder.releaseNow();
                    } else {
                        if (!encoder.flushed) {
                            encoder.resetCodec();
                        }
                        encoder.setState(1);
                        if (state == 5 || state == 6) {
                            encoder.start();
                            if (state == 6) {
                                encoder.pause();
                            }
                        }
                    }
                } break;
            case 17:
                {
                    ObserverRegistry registry = (ObserverRegistry) target;
                    Map listeners = registry.listeners;
                    StateListener listener = (StateListener) first;
                    // The getClass calls make a null listener or executor fail before the map
                    // changes. Putting the listener replaces any executor already mapped to it.
                    listener.getClass();
                    Executor executor = (Executor) second;
                    executor.getClass();
                    listeners.put(listener, executor);
                    CurrentState current = registry.current;
                    // The current state is delivered right away on the listener's own executor
                    // through DispatchTask kind 13, so a new listener does not wait for the next
                    // change.
                    executor.execute(new DispatchTask(13, listener, current));
                } break;
            case 18:
                {
                    Executor executor = (Executor) first;
                    SharePlatform platform = (SharePlatform) second;
                    MediaEncoder encoder = ((EncoderInput) target).encoder;
                    // Nothing is posted while the encoder is in state 8. A null platform throws an
                    // uncaught NullPointerException; only a rejected executor submission is caught
                    // and logged with the encoder's tag.
                    if (encoder.state != 8) {
                        try {
                            Objects.requireNonNull(platform);
                            executor.execute(new CallbackTask(platform, 1));
                        } catch (RejectedExecutionException e) {
                            Logs.warn(encoder.tag);
                        }
                    }
                } break;
            case 19:
                {
                    Object[] trackArgs = new Object[2];
                    EventTracker tracker = (EventTracker) target;
                    tracker.getClass();
                    AccountInfo accountInfo = (AccountInfo) second;
                    EventData event = (EventData) first;
                    // Builds a report from three messages (context, event, wrapper), serializes it
                    // to bytes, stores it and then schedules an upload. trackArgs feeds only the
                    // debug line.
                    TrackerEvent trackerEvent = new TrackerEvent(event, accountInfo);
                    trackArgs[0] = tracker.name;
                    trackArgs[1] = trackerEvent;
                    Helpers.debug("%s ,track() TrackerEvent=%s", trackArgs);

                    // Each field write below first calls ensureMutable on the builder and then
                    // assigns the message field directly. Null string sources are written as empty
                    // strings, and m is always "Android".
                    MessageBuilder contextBuilder = (ContextBuilder) ContextMessage.defaultInstance.createBuilder();
                    ClientInfo client = (ClientInfo) trackerEvent.client;
                    int clientCode = client.code;
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).d = clientCode;
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).e = client.name != null ? client.name : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).f = String.valueOf(client.version);
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).g = "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).h = "";
                    EventData data = (EventData) trackerEvent.data;
                    String categoryName = Logs.describe(data.category);
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).k = categoryName;
                    DeviceInfo device = (DeviceInfo) trackerEvent.device;
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).l = device.model != null ? device.model : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).m = "Android";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).n = device.systemVersion != null ? device.systemVersion : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).o = String.valueOf(device.sdkLevel);
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).p = "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).q = 0;
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).r = device.vendor != null ? device.vendor : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).s = device.deviceId != null ? device.deviceId : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).q = 0;
                    AppInfo app = (AppInfo) trackerEvent.app;
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).u = app.name != null ? app.name : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).v = app.version != null ? app.version : "";
                    ChannelInfo channel = (ChannelInfo) trackerEvent.channel;
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).w = channel.name != null ? channel.name : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).x_3 = channel.detail != null ? channel.detail : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).y = client.key != null ? client.key : "";
                    AccountInfo account = (AccountInfo) trackerEvent.account;
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).z = account.id != null ? account.id : "";
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).A = account.name != null ? account.name : "";
                    int accountKind = account.kind;
                    int kindValue;
                    // Account kind maps 1 to 1 and 2 to 2. Any other value executes throw null, a
                    // NullPointerException that ends tracking before anything is serialized or
                    // stored.
                    if (accountKind == 1) {
                        kindValue = 1;
                    } else {
                        if (accountKind != 2) {
                            throw null;
                        }
                        kindValue = 2;
                    }
                    contextBuilder.ensureMutable();
                    ((ContextMessage) contextBuilder.message).B = kindValue;
                    ContextMessage context = (ContextMessage) contextBuilder.build();

                    MessageBuilder eventBuilder = (EventBuilder) EventMessage.defaultInstance.createBuilder();
                    int action = data.action;
                    eventBuilder.ensureMutable();
                    ((EventMessage) eventBuilder.message).d = action;
                    int priority = data.priority;
                    // Priority 0 leaves field h unset. Values 1 to 4 map to 0 to 3, 5 keeps the
                    // initial 4, 6 maps to -1, and any other value throws NullPointerException.
                    // Example: priority 3 writes level 2.
                    if (priority != 0) {
                        eventBuilder.ensureMutable();
                        int level = 4;
                        if (priority == 1) {
                            level = 0;
                        } else if (priority == 2) {
                            level = 1;
                        } else if (priority == 3) {
                            level = 2;
                        } else if (priority == 4) {
                            level = 3;
                        } else if (priority != 5) {
                            if (priority != 6) {
                                throw null;
                            }
                            level = -1;
                        }
                        ((EventMessage) eventBuilder.message).h = level;
                    }
                    eventBuilder.ensureMutable();
                    ((EventMessage) eventBuilder.message).i = data.eventId != null ? data.eventId : "";
                    eventBuilder.ensureMutable();
                    ((EventMessage) eventBuilder.message).j = data.sequence;
                    eventBuilder.ensureMutable();
                    ((EventMessage) eventBuilder.message).k = data.detail;
                    HashMap params = data.params;
                    eventBuilder.ensureMutable();
                    EventMessage eventMessage = (EventMessage) eventBuilder.message;
                    EntryMap paramMap = eventMessage.n;
                    // an immutable map is copied before it is written to
                    if (!paramMap.mutable) {
                        // An empty map is replaced by a fresh EntryMap and a non-empty one by a
                        // copy, so putAll adds params to a map separate from the immutable one.
                        eventMessage.n = paramMap.isEmpty() ? new EntryMap() : new EntryMap(paramMap);
                    }
                    eventMessage.n.putAll(params);
                    EventMessage builtEvent = (EventMessage) eventBuilder.build();

                    // The wrapper report holds the built event in e and the built context in d.
                    MessageBuilder reportBuilder = (ReportBuilder) ReportMessage.defaultInstance.createBuilder();
                    reportBuilder.ensureMutable();
                    ((ReportMessage) reportBuilder.message).e = builtEvent;
                    reportBuilder.ensureMutable();
                    ((ReportMessage) reportBuilder.message).d = context;
                    ReportMessage report = (ReportMessage) reportBuilder.build();

                    // Serialization goes into memory. A failure in creating the writer or in write
                    // is only printed, so whatever bytes were written, possibly none, are still
                    // stored below.
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    MessageWriter writer;
                    try {
                        if (false) {
                            throw (FileNotFoundException) null;
                        }
                        StreamWriter streamWriter = new StreamWriter(outputStream);
                        writer = new MessageWriter(1, streamWriter);
                    } catch (FileNotFoundException fileNotFoundException) {
                        fileNotFoundException.printStackTrace();
                        writer = null;
                    }
                    if (writer != null) {
                        try {
                            writer.write(report);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    byte[] bytes = outputStream.toByteArray();
                    // Storage and upload happen only for a non-null event.
                    if (event != null) {
                        Object[] storeArgs = new Object[2];
                        T_2 store = (T_2) tracker.store;
                        String eventId = event.eventId;
                        // The record is created with -1 as its first value. insert returns a row
                        // id, and a negative id counts as a failed store.
                        EventRecord record = new EventRecord(-1L, eventId, bytes, null);
                        long rowId = ((EventDao) store.b).insert(record);
                        storeArgs[0] = (TrackerTag) store.c;
                        storeArgs[1] = eventId;
                        if (rowId >= 0L) {
                            Helpers.debug("%s, store() success eventId=%s", storeArgs);
                        } else {
                            Helpers.debug("%s, store() fail eventId=%s", storeArgs);
                        }
                        // A stored record is uploaded by queuing QueuedTask kind 26 on the
                        // uploader's executor. When the insert failed, the same bytes go into a
                        // new record that is passed straight to the uploader through DispatchTask
                        // kind 20, except that category 0 throws NullPointerException.
                        if (rowId >= 0L) {
                            Uploader uploader = (Uploader) tracker.uploader;
                            uploader.getClass();
                            QueuedTask queuedTask = new QueuedTask(26, uploader);
                            uploader.executor.execute(queuedTask);
                        } else {
                            if (event.category == 0) {
                                throw null;
                            }
                            Uploader uploader = (Uploader) tracker.uploader;
                            String retryId = event.eventId;
                            EventRecord retryRecord = new EventRecord(-1L, retryId, bytes, null);
                            uploader.getClass();
                            DispatchTask dispatchTask = new DispatchTask(20, uploader, retryRecord);
                            uploader.executor.execute(dispatchTask);
                        }
                    }
                } break;
            case 20:
                // Forwards the key pair and key event to the responder's static helper, with this
                // responder as the first argument.
                KeyEmbedderResponder.a((KeyEmbedderResponder) target, (KeyboardMap.KeyPair) first, (KeyEvent) second);
                break;
            case 21:
                // Cases 21 to 24 each forward a web view and its client-certificate or resource
                // request to a static helper of the matching client class, with the client as the
                // first argument.
                WebViewClientProxyApi.WebViewClientCompatImpl.y((WebViewClientProxyApi.WebViewClientCompatImpl) target,
                        (WebView) first, (ClientCertRequest) second); break;
            case 22:
                WebViewClientProxyApi.WebViewClientCompatImpl.s((WebViewClientProxyApi.WebViewClientCompatImpl) target,
                        (WebView) first, (WebResourceRequest) second); break;
            case 23:
                WebViewClientProxyApi.WebViewClientImpl.x((WebViewClientProxyApi.WebViewClientImpl) target,
                        (WebView) first, (WebResourceRequest) second); break;
            case 24:
                WebViewClientProxyApi.WebViewClientImpl.p((WebViewClientProxyApi.WebViewClientImpl) target,
                        (WebView) first, (ClientCertRequest) second); break;
            case 25: {
                Window window = (Window) first;
                View view = (View) second;
                // Clears flag l and then asks PixelCopy to copy the window asynchronously; the
                // completion listener is given the recorder and the view. A failure while issuing
                // the request is logged at WARNING and sets flag n back to false.
                final io.sentry.android.replay.x_2 replayRecorder = (io.sentry.android.replay.x_2) target;
                Intrinsics.checkNotNullParameter(replayRecorder, "this$0");
                try {
                    replayRecorder.l.set(false);
                    PixelCopy.request(window, replayRecorder.i, new io.sentry.android.core.internal.util.h_2(1, replayRecorder, view), replayRecorder.c.a);
                } catch (Throwable throwable) {
                    replayRecorder.b.getLogger().m(m1_2.WARNING, "Failed to capture replay recording", throwable);
                    replayRecorder.n.set(false);
                }
            } break;
            case 26: {
                // Runs the task and catches every Throwable, logging it at ERROR with the task
                // name, so a failing task does not propagate out of this runnable.
                Runnable task  = (Runnable) target;
                Intrinsics.checkNotNullParameter(task, "$task");
                C1 options = (C1) first;
                Intrinsics.checkNotNullParameter(options, "$options");
                String taskName = (String) second;
                Intrinsics.checkNotNullParameter(taskName, "$taskName");
                try {
                    task.run();
                } catch (Throwable throwable) {
                    options.getLogger().m(m1_2.ERROR, "Failed to execute task ".concat(taskName), throwable);
                }
            } break;
            case 27: {
                io.sentry.cache.g_2 cache = (io.sentry.cache.g_2) target;
                P1_2 trace = (P1_2) first;
                // Persists the trace under the name trace.json. When none is given, a fallback is
                // built from the trace id and span id in the second argument's propagation data,
                // labelled default and with i set to auto.
                if (trace == null) {
                    cache.getClass();
                    H_2 propagation = ((io.sentry.L0_2) second).q;
                    io.sentry.protocol.t_2 traceId = (io.sentry.protocol.t_2) propagation.b;
                    R1_2 spanId = (R1_2) propagation.c;
                    P1_2 fallback = new P1_2(traceId, spanId, "default", null, null);
                    fallback.i = "auto";
                    cache.q(fallback, "trace.json");
                } else {
                    cache.q(trace, "trace.json");
                }
            } break;
            case 28: {
                // Forwards the label and options to the recorder's static helper together with the
                // recorder itself.
                SentryFlutterReplayRecorder sentryFlutterReplayRecorder = (SentryFlutterReplayRecorder) target;
                String label = (String) first;
                io.sentry.android.replay.y_2 options = (io.sentry.android.replay.y_2) second;
                SentryFlutterReplayRecorder.b(sentryFlutterReplayRecorder, label, options);
            } break;
            default: {
                // Any other kind resolves a share activity through the holder's weak reference.
                // Once the activity has been collected, get() returns null and nothing happens;
                // otherwise it is opened with the stored string and Uri.
                XhsShareActivity shareActivity = (XhsShareActivity) ((WeakReference) ((MultiTypeHolder) ((RegIdCallback) target).holder).value).get();
                if (shareActivity != null) {
                    shareActivity.openXhs((String) first, (Uri) second);
                }
            }
        }
    }
}
