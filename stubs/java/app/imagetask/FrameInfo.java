// Stand-in for CameraX's SurfaceRequest (also named SurfaceRequestHandle): the resolution, whether it is the primary stream,
// the transformation-info listener, and providing the surface with its result listener.
package app.imagetask;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public abstract class FrameInfo extends SurfaceRequestHandle {
    public abstract Size getResolution();

    public abstract boolean getPrimary();

    public abstract void addCancellationListener(Executor executor, FrameSpecListener listener);

    public abstract void provideSurface(Surface surface, Executor executor, Object resultListener);
}
