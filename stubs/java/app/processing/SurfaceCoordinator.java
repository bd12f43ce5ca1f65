// Stand-in for CameraX's DefaultSurfaceProcessor (also named processing.FrameProcessor): its GL renderer, executor, handler,
// listeners and output surfaces.
package app.processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class SurfaceCoordinator extends processing.FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public int inputCount;
    public Publisher publisher;
    public Executor executor;
    public Handler handler;
    public final Collection<SurfaceListener> listeners = new ArrayList<>();
    public final Map<SurfaceOwner, Surface> outputSurfaces = new HashMap<>();
}
