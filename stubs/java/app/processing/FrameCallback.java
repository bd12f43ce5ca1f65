// Stand-in for DefaultSurfaceProcessor's surface-result listener: the request, texture and surface it releases when done.
package app.processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.imagetask.FrameInfo;

public final class FrameCallback {
    public final SurfaceCoordinator coordinator;
    public final FrameInfo frame;
    public final SurfaceTexture texture;
    public final Surface surface;

    public FrameCallback(SurfaceCoordinator coordinator, FrameInfo frame, SurfaceTexture texture, Surface surface) {
        this.coordinator = coordinator;
        this.frame = frame;
        this.texture = texture;
        this.surface = surface;
    }
}
