// Stand-in for CameraX camera2's DynamicRangesCompat base: a is the shared instance for cameras
// without dynamic range profiles, which support SDR (encoding 1, 8 bits) alone.
package z;

import app.adapter.TypedHolder;
import app.imagetask.DynamicRange;
import java.util.Collections;
import java.util.Set;

public final class e_2 {
    public static final TypedHolder a = new TypedHolder(26, new SdrOnly());

    static final class SdrOnly implements profiles.DynamicRangeProfiles {
        @Override
        public Set<DynamicRange> getConstraints(DynamicRange range) {
            if (range.encoding != 1 || range.bitDepth != 8) {
                throw new IllegalArgumentException("DynamicRange is not supported: " + range);
            }
            return Collections.singleton(range);
        }
    }
}
