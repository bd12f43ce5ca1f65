// Stand-in for CameraX's SurfaceRequest: the resolution, whether it is the primary stream, the
// transformation-info listener, and providing the surface with its result listener.
package app.imagetask;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public interface FrameInfo {
    Size getResolution();

    boolean getPrimary();

    void addCancellationListener(Executor executor, FrameSpecListener listener);

    void provideSurface(Surface surface, Executor executor, Object resultListener);
}
