/*
 * Applies an enabled or active flag to one of several target types, chosen by kind. Kind 0 toggles
 * a CaptureOptionsController: activation starts a deferred options update, and deactivation fails
 * the outstanding pending result. Kind 1 sets a recorder's enabled state, kind 2 a media
 * controller's, kind 3 hands the flag to ScreenCaptureEventPlugin, and any other kind toggles a
 * CameraSession. The target must have the type that its kind casts to, or run throws
 * ClassCastException.
 */
package app.bridge;

import app.callback.CallbackDispatcher;

import android.util.Log;

import adapter.ComponentHolder;
import app.adapter.TypedHolder;

import imagetask.OperationAbortedException;

import executors.OrderedTaskExecutor;

import recording.RecordingController;

import concurrent.FutureHelper;

import chains.FutureChains;

import callbacks.ResultCallback;

import log.LogUtil;

import media.MediaStateController;

import futures.PendingResult;

import camera.ShareData;
import camera.CameraSession;

import id.nizwar.screen_capture_event.ScreenCaptureEventPlugin;

public final class StateUpdateTask implements Runnable {
    public final boolean enabled;
    public final int kind;
    public final Object target;

    public StateUpdateTask(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CaptureOptionsController controller = (CaptureOptionsController) target;
                boolean active = enabled;
                // An unchanged flag does nothing, so repeated calls neither restart the update nor
                // fail the result twice.
                if (controller.active != active) {
                    controller.active = active;
                    if (active) {
                        // CameraOptionsUpdateTask leaves this flag true when it ran while the
                        // controller was inactive; the deferred update starts here.
                        if (controller.pendingUpdate) {
                            ShareData shareData = (ShareData) controller.cameraControl;
                            shareData.getClass();
                            FutureChains.from(FutureHelper.toFuture(new CallbackDispatcher(28, shareData)))
                                    .whenComplete(new ResultCallback(1, controller), (OrderedTaskExecutor) controller.executor);
                            controller.pendingUpdate = false;
                            return;
                        }
                        return;
                    }
                    // Deactivation fails the waiting caller instead of holding the result for a
                    // later activation.
                    OperationAbortedException exception = new OperationAbortedException("The camera control has became inactive.", 0);
                    PendingResult completer = (PendingResult) controller.pendingResult;
                    if (completer != null) {
                        completer.fail(exception);
                        controller.pendingResult = null;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RecordingController recorder = (RecordingController) ((ComponentHolder) target).component;
                boolean requested = enabled;
                // Only a real change is applied; an unchanged value falls through to a WARN
                // loggability check for the Recorder tag.
                if (recorder.enabledState != requested) {
                    recorder.enabledState = requested;
                    recorder.applyEnabledState();
                    return;
                }
                LogUtil.isLoggable(Log.WARN, "Recorder");
                return;
            case 2:
                MediaStateController mediaController = (MediaStateController) ((TypedHolder) target).value;
                mediaController.enabled = enabled;
                // The flag is stored in every case, but update runs only while state equals 2.
                if (mediaController.state == 2) {
                    mediaController.update();
                    return;
                }
                return;
            case 3:
                ScreenCaptureEventPlugin.a((ScreenCaptureEventPlugin) target, enabled);
                return;
            default:
                CameraSession session = (CameraSession) target;
                boolean activate = enabled;
                session.active = activate;
                // A restart happens only when activating while state is 4; the flag is stored
                // either way.
                if (activate && session.state == 4) {
                    session.restart(false);
                    return;
                }
                return;
        }
    }
}
