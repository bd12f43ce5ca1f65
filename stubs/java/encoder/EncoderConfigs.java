package encoder;

import android.media.MediaFormat;

/** Stand-in for CameraX's encoder-config helper; this machine has no video encoder to describe. */
public final class EncoderConfigs {
    public static MediaFormat toConfig(EncoderSpec spec) {
        throw new UnsupportedOperationException("no video encoder here");
    }
}
