/*
 * Flutter plugin that exposes start, stop and a screenshot check to Dart, and sends detected
 * captures back. Attaching creates the coroutine scope, registers the three incoming channels and
 * builds the outgoing API. Starting picks a watcher by Android version and wires it to a handler
 * that launches CaptureDetectedSender on that scope. Detaching stops the watcher and clears the
 * API and the scope; later events check both before sending.
 */
package app.detector;

import app.channel.ScreenCaptureApi;
import app.channel.ScreenCaptureCodec;
import app.channel.ScreenCaptureDetectorApi;
import app.channel.ScreenCaptureMessageHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import app.adapter.PlatformHelper;
import app.util.InternalUtils;

import com.xiaomi.push.service.H_2;

import java.io.File;
import java.util.LinkedHashSet;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.Strings;

public final class ScreenCaptureDetectorPlugin implements FlutterPlugin, ScreenCaptureDetectorApi {
    public Context context;
    /**
     * Must hold a live activity before startDetector is called, or that call throws.
     */
    public WeakReference activityRef;
    public ScreenCaptureApi pigeonApi;
    /**
     * At most one watcher is active: start replaces it and stop clears it, and each stops the old
     * one first.
     */
    public ScreenCaptureWatcher watcher;
    public CoroutineScope scope;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // A supervisor job keeps one failed send from cancelling the scope and, with it, every
        // later send.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        ScreenCaptureDetectorApi.Companion.getClass();
        // The empty suffix leaves the plain channel name. Each of the three channels gets its own
        // handler, told apart by the kind number passed in.
        String channelName = Strings.concat("dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.startDetector", "");
        Lazy codecHolder = ScreenCaptureCodec.codec;
        MessageCodec startCodec = (MessageCodec) codecHolder.getValue();
        new BasicMessageChannel(binaryMessenger, channelName, startCodec).setMessageHandler(new ScreenCaptureMessageHandler(this, 0));

        String channelName2 = Strings.concat("dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.stopDetector", "");
        MessageCodec stopCodec = (MessageCodec) codecHolder.getValue();
        new BasicMessageChannel(binaryMessenger, channelName2, stopCodec).setMessageHandler(new ScreenCaptureMessageHandler(this, 1));

        String channelName3 = Strings.concat("dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.isLikelyScreenshot", "");
        MessageCodec likelyScreenshotCodec = (MessageCodec) codecHolder.getValue();
        new BasicMessageChannel(binaryMessenger, channelName3, likelyScreenshotCodec).setMessageHandler(new ScreenCaptureMessageHandler(this, 2));

        BinaryMessenger messenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
        // CaptureDetectedSender reads this to send events. It stays null until this point, so any
        // event before attach would be dropped.
        this.pigeonApi = new ScreenCaptureApi(messenger);
        this.context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ScreenCaptureWatcher watcher = this.watcher;
        if (watcher != null) {
            watcher.stop();
        }
        this.watcher = null;
        this.pigeonApi = null;
        CoroutineScope scope = this.scope;
        if (scope != null) {
            // Cancels any send still queued; with the scope and API cleared, events that arrive
            // later are dropped.
            CoroutineScopeKt.cancel(scope, null);
        }
        this.scope = null;
    }

    /**
     * Starts the watcher this device supports on the activity, with a handler that sends each
     * capture to Dart. A watcher from an earlier start is stopped first, so captures are not
     * reported twice.
     */
    @Override
    public void startDetector() {
        Activity activity = this.activityRef == null ? null : (Activity) this.activityRef.get();
        if (activity == null) {
            throw new IllegalStateException("No activity to watch for screen captures");
        }
        if (this.watcher != null) {
            this.watcher.stop();
        }
        // Android 14 tells the activity itself; from Android 10 (scoped storage) new images show in
        // MediaStore; before that the Screenshots directories can be watched directly.
        ScreenCaptureWatcher picked;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            picked = new ActivityScreenCaptureWatcher();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picked = new PlatformHelper(2);
        } else {
            picked = new H_2(new LinkedHashSet<>());
        }
        this.watcher = picked;
        // Kind 0 makes the handler launch a send on the plugin's scope for each event.
        picked.start(activity, new CaptureEventHandler(1, this, ScreenCaptureDetectorPlugin.class, "onCaptureDetected", "onCaptureDetected(Lapp/detector/ScreenCaptureEvent;)V", 0, 0));
    }

    /** Stops the watcher; captures after this reach nobody. */
    @Override
    public void stopDetector() {
        if (this.watcher != null) {
            this.watcher.stop();
        }
        // Cleared so that a later start finds nothing left to stop.
        this.watcher = null;
    }

    /**
     * Whether the image file at path looks like a screenshot taken just now, by the rule the
     * MediaStore watcher applies: its name, its size, and its time (the file's last change).
     */
    @Override
    public boolean isLikelyScreenshot(String path) {
        File file = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the image header. For a file that cannot be decoded, BitmapFactory leaves the
        // width and height at -1.
        BitmapFactory.decodeFile(path, bounds);
        // Converts milliseconds to seconds; a missing file gives 0.
        long modified = file.lastModified() / 1000;
        // The one file time fills both time arguments.
        return InternalUtils.isScreenshot(file.getName(), modified, modified, bounds.outWidth, bounds.outHeight);
    }
}
