package app.bridge;

import camera.ShareData;
import executors.OrderedTaskExecutor;
import futures.PendingResult;

/** Stand-in for camera2 interop's Camera2CameraControl: its state while options are updated. */
public class CaptureOptionsController {
    public OrderedTaskExecutor executor;
    public boolean pendingUpdate;
    public PendingResult pendingResult;
    public boolean active;
    public ShareData cameraControl;
}
