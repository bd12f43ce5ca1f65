package encoderinfo;

import android.media.MediaFormat;

import encoder.InvalidConfigException;
import encoder.VideoEncoderInfo;

/** Stand-in for CameraX's VideoEncoderInfoImpl.from; this machine has no video encoder to describe. */
public final class EncoderInfoFactory {
    public static VideoEncoderInfo create(MediaFormat config, Object codecInfo) throws InvalidConfigException {
        throw new InvalidConfigException("no video encoder here");
    }
}
