/*
 * Queues a CameraOptionsUpdateTask on the controller's ordered executor, binding a pending result
 * to a camera-options update. Kind 0 queues task kind 1 and returns the label
 * addCaptureRequestOptions; any other kind queues task kind 0 and returns
 * clearCaptureRequestOptions.
 */
package app.bridge;

import executors.OrderedTaskExecutor;

import futures.PendingResult;
import futures.PendingResultBinder;

public final class CaptureOptionsAction implements PendingResultBinder {
    public final int kind;
    public final CaptureOptionsController controller;

    public CaptureOptionsAction(CaptureOptionsController optionsController, int kind) {
        this.kind = kind;
        controller = optionsController;
    }

    @Override
    public final Object bind(PendingResult pendingResult) {
        switch (kind) {
            case 0:
                CaptureOptionsController optionsController = controller;
                // getClass() throws a NullPointerException right away if the controller is null.
                optionsController.getClass();
                ((OrderedTaskExecutor) optionsController.executor).execute(new CameraOptionsUpdateTask(optionsController, pendingResult, 1));
                // The result is not completed here; the queued task stores it as the controller's
                // pending result.
                return "addCaptureRequestOptions";
            default:
                CaptureOptionsController optionsController2 = controller;
                optionsController2.getClass();
                ((OrderedTaskExecutor) optionsController2.executor).execute(new CameraOptionsUpdateTask(optionsController2, pendingResult, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
