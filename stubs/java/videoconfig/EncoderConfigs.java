// Stand-in for CameraX's VideoConfigUtil (renamed): the encoder config (a VideoEncoderConfig) a
// video profile asks for.
package videoconfig;

import encoder.EncoderSpec;
import encoder.VideoProfile;

public final class EncoderConfigs implements EncoderSpec {
    public final String mimeType;
    public final int bitrate;
    public final int width;
    public final int height;

    private EncoderConfigs(VideoProfile profile) {
        this.mimeType = profile.mimeType;
        this.bitrate = profile.bitrate;
        this.width = profile.width;
        this.height = profile.height;
    }

    public static EncoderConfigs fromProfile(VideoProfile profile) {
        return new EncoderConfigs(profile);
    }
}
