// Stand-in for CameraX's DynamicRangeProfilesCompat, under the renamed name the code uses.
package profiles;

import app.imagetask.DynamicRange;

import java.util.Set;

public interface DynamicRangeProfiles {
    Set<DynamicRange> getConstraints(DynamicRange range);
}
