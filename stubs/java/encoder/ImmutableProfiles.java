// Stand-in for CameraX's EncoderProfilesProxy.ImmutableEncoderProfilesProxy (renamed).
package encoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No equals or hashCode, unlike CameraX's AutoValue ImmutableEncoderProfilesProxy, which compares
 * profiles by value.
 */
public final class ImmutableProfiles implements Profiles {
    private final int duration;
    private final int fileFormat;
    private final List audioProfiles;
    private final List videoProfiles;

    private ImmutableProfiles(int duration, int fileFormat, List audioProfiles, List videoProfiles) {
        this.duration = duration;
        this.fileFormat = fileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public static Profiles create(int duration, int fileFormat, List audioProfiles, List<VideoProfile> videoProfiles) {
        return new ImmutableProfiles(duration, fileFormat,
                Collections.unmodifiableList(audioProfiles == null ? new ArrayList() : new ArrayList(audioProfiles)),
                Collections.unmodifiableList(new ArrayList(videoProfiles)));
    }

    public int getDuration() {
        return duration;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public List getAudioProfiles() {
        return audioProfiles;
    }

    public List getVideoProfiles() {
        return videoProfiles;
    }
}
