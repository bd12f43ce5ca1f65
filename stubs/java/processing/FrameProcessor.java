package processing;

import java.util.concurrent.atomic.AtomicBoolean;

import render.FrameFormat;

/** Stand-in for CameraX's DefaultSurfaceProcessor (another name): submit and its GL renderer. */
public abstract class FrameProcessor extends capture.CaptureController {
    public GlRenderer renderer;

    public abstract void submit(Runnable task, Runnable fallback);

    /** CameraX's GlRenderer: its state, thread and input format. */
    public abstract static class GlRenderer {
        public AtomicBoolean initialized;
        public Thread glThread;
        public FrameFormat currentFormat;
        public Object currentOutput;

        public abstract void rebuild(Object output);
    }
}
