// Stand-in for CameraX's RequestWithCallback as its final-result steps read it: the take-picture request's state.
package app.capture;

import java.util.concurrent.Future;

public interface CaptureSession {
    Request getRequest();

    interface Request {
        boolean isAborted();

        Completer getCaptureCompleter();

        void markComplete();

        CaptureFrame getCaptureFrame();
    }

    interface Completer {
        Future<?> getFuture();
    }
}
