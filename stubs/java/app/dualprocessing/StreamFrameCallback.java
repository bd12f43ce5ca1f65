// Stand-in for DualSurfaceProcessor's surface-result listener: the texture and surface it releases when the request is done.
package app.dualprocessing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class StreamFrameCallback {
    public final StreamCoordinator coordinator;
    public final SurfaceTexture texture;
    public final Surface surface;

    public StreamFrameCallback(StreamCoordinator coordinator, SurfaceTexture texture, Surface surface) {
        this.coordinator = coordinator;
        this.texture = texture;
        this.surface = surface;
    }
}
