package pipeline;

import processing.FrameProcessor;

/** Stand-in for a CameraX stream-sharing pipeline: processorRef holds its processor. */
public class PipelineState {
    public Ref processorRef;

    /** A reference to the processor. */
    public static class Ref {
        public FrameProcessor b;
    }
}
