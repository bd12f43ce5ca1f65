// Stand-in for a CameraX step run with a surface request.
package app.imagetask;

public interface PendingTask {
    void run(FrameInfo frame);
}
