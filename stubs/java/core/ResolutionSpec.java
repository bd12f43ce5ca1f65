// Stand-in for CameraX's ResolutionInfo value: resolution, crop rect and rotation.
package core;

import android.graphics.Rect;
import android.util.Size;

public final class ResolutionSpec {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public ResolutionSpec(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }
}
