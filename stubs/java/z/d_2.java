// Stand-in for CameraX camera2's DynamicRangesCompat API 33 implementation over the camera's
// DynamicRangeProfiles.
package z;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class d_2 {
    public final DynamicRangeProfiles profiles;

    public d_2(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
