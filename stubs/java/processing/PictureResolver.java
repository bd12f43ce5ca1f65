package processing;

import completion.FutureResolver;
import completion.ResultCompleter;

/** Stand-in for a CameraX snapshot resolver; no camera pipeline runs on this machine. */
public class PictureResolver implements FutureResolver {
    public final FrameProcessor processor;
    public final int quality;
    public final int rotation;

    public PictureResolver(FrameProcessor processor, int quality, int rotation) {
        this.processor = processor;
        this.quality = quality;
        this.rotation = rotation;
    }

    @Override
    public Object runAsync(ResultCompleter completer) {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
