// Stand-in for CameraX's EncoderProfilesProvider (renamed).
package encoder;

public interface ProfileProvider {
    Profiles getProfiles(int quality);

    boolean hasProfiles(int quality);
}
