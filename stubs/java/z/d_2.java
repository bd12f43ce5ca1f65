// Stand-in for CameraX camera2's DynamicRangesCompat API 33 implementation: the capture request
// constraints of a dynamic range, read from the camera's DynamicRangeProfiles.
package z;

import android.hardware.camera2.params.DynamicRangeProfiles;
import app.imagetask.DynamicRange;
import java.util.HashSet;
import java.util.Set;

public final class d_2 implements profiles.DynamicRangeProfiles {
    public final DynamicRangeProfiles profiles;

    public d_2(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }

    @Override
    public Set<DynamicRange> getConstraints(DynamicRange range) {
        for (Long profile : profiles.getSupportedProfiles()) {
            DynamicRange candidate = toRange(profile);
            if (candidate.encoding == range.encoding && candidate.bitDepth == range.bitDepth) {
                Set<DynamicRange> constraints = new HashSet<>();
                for (Long constraint : profiles.getProfileCaptureRequestConstraints(profile)) {
                    constraints.add(toRange(constraint));
                }
                return constraints;
            }
        }
        throw new IllegalArgumentException("DynamicRange is not supported: " + range);
    }

    // CameraX encodings: 1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision; bit depth 8 or 10.
    static DynamicRange toRange(long profile) {
        if (profile == DynamicRangeProfiles.STANDARD) return new DynamicRange(1, 8);
        if (profile == DynamicRangeProfiles.HLG10) return new DynamicRange(3, 10);
        if (profile == DynamicRangeProfiles.HDR10) return new DynamicRange(4, 10);
        if (profile == DynamicRangeProfiles.HDR10_PLUS) return new DynamicRange(5, 10);
        // Any profile not matched above, even one the platform does not define, becomes Dolby
        // Vision in this stub, whereas CameraX's profile conversion gives no range for a profile
        // it does not know.
        return new DynamicRange(6, profile >= DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF ? 8 : 10);
    }
}
