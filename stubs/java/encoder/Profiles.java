// Stand-in for CameraX's EncoderProfilesProxy (renamed).
package encoder;

import java.util.List;

public interface Profiles {
    int getDuration();

    int getFileFormat();

    List getAudioProfiles();

    List getVideoProfiles();
}
