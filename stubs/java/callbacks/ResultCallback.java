package callbacks;

import app.bridge.CaptureOptionsController;

/** Stand-in for Camera2CameraControl's in-flight update listener; no camera pipeline runs on this machine. */
public class ResultCallback implements Runnable {
    public final int kind;
    public final CaptureOptionsController controller;

    public ResultCallback(int kind, CaptureOptionsController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
