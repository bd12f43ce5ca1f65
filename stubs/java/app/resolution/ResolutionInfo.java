// Stand-in for CameraX's ResolutionInfo (renamed).
package app.resolution;

import android.util.Size;

public final class ResolutionInfo {
    public final Size size;

    public ResolutionInfo(Size size) {
        this.size = size;
    }
}
