/*
 * Installs a new pending result for a camera-options update and starts the update if the
 * controller is active. It marks an update as pending, fails any earlier pending result with
 * OperationAbortedException, and stores the new one. If the controller is active, it starts the
 * update chain and clears the flag. Otherwise the flag stays set, so StateUpdateTask can start the
 * update once the controller becomes active.
 */
package app.bridge;

import app.callback.CallbackDispatcher;

import imagetask.OperationAbortedException;

import executors.OrderedTaskExecutor;

import concurrent.FutureHelper;

import chains.FutureChains;

import callbacks.ResultCallback;

import futures.PendingResult;

import camera.ShareData;

public final class CameraOptionsUpdateTask implements Runnable {
    /**
     * Selects the branch in run; the case 0 and default branches take identical steps, so every
     * value behaves the same.
     */
    public final int kind;
    public final CaptureOptionsController controller;
    public final PendingResult result;

    public CameraOptionsUpdateTask(CaptureOptionsController optionsController, PendingResult pendingResult, int kind) {
        this.kind = kind;
        controller = optionsController;
        result = pendingResult;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CaptureOptionsController owner = controller;
                // Set before anything else so that, when the controller is inactive, the flag
                // records that options still have to be pushed.
                owner.pendingUpdate = true;
                OperationAbortedException exception = new OperationAbortedException("Camera2CameraControl was updated with new options.", 0);
                // Only one result is outstanding at a time: the earlier caller is failed with the
                // abort exception instead of being left waiting.
                PendingResult previous = (PendingResult) owner.pendingResult;
                if (previous != null) {
                    previous.fail(exception);
                    owner.pendingResult = null;
                }
                owner.pendingResult = result;
                if (owner.active) {
                    ShareData shareData = (ShareData) owner.cameraControl;
                    shareData.getClass();
                    // The completion callback runs on the controller's ordered executor, so it
                    // stays ordered with these update tasks.
                    FutureChains.from(FutureHelper.toFuture(new CallbackDispatcher(28, shareData)))
                            .whenComplete(new ResultCallback(1, owner), (OrderedTaskExecutor) owner.executor);
                    // Cleared only once the chain has started; on the inactive path the flag
                    // remains true.
                    owner.pendingUpdate = false;
                    return;
                }
                return;
            // Same sequence as case 0.
            default:
                CaptureOptionsController owner2 = controller;
                owner2.pendingUpdate = true;
                OperationAbortedException exception2 = new OperationAbortedException("Camera2CameraControl was updated with new options.", 0);
                PendingResult previous2 = (PendingResult) owner2.pendingResult;
                if (previous2 != null) {
                    previous2.fail(exception2);
                    owner2.pendingResult = null;
                }
                owner2.pendingResult = result;
                if (owner2.active) {
                    ShareData shareData2 = (ShareData) owner2.cameraControl;
                    shareData2.getClass();
                    FutureChains.from(FutureHelper.toFuture(new CallbackDispatcher(28, shareData2)))
                            .whenComplete(new ResultCallback(1, owner2), (OrderedTaskExecutor) owner2.executor);
                    owner2.pendingUpdate = false;
                    return;
                }
                return;
        }
    }
}
