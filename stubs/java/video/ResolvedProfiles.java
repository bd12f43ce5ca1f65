package video;

/** Stand-in for CameraX's VideoValidatedEncoderProfilesProxy. */
public interface ResolvedProfiles {
}
