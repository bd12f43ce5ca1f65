// Stand-in for the camera plugin's callback hop (1: the bitmap, 2: the error); its body is not in the project, so running it fails.
package app.capture;

public final class CallbackRunnable implements Runnable {
    public final CaptureFrame frame;
    public final Object value;
    public final int kind;

    public CallbackRunnable(CaptureFrame frame, Object value, int kind) {
        this.frame = frame;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("camera callback " + kind + " is not part of this build");
    }
}
