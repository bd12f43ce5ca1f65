// Stand-in for CameraX's DualSurfaceProcessor: its GL renderer, executor, handler, input textures and output surfaces.
package app.dualprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.processing.SurfaceOwner;

/**
 * onFrameAvailable is left unimplemented here, unlike DualSurfaceProcessor, which draws each new
 * frame to its outputs.
 */
public abstract class StreamCoordinator implements SurfaceTexture.OnFrameAvailableListener {
    public int inputCount;
    public Renderer renderer;
    public Executor executor;
    public Handler handler;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public final Map<SurfaceOwner, Surface> outputSurfaces = new HashMap<>();

    public interface Renderer {
        Object getInitialized();

        Object getGlThread();

        int getPrimaryTextureId();

        int getSecondaryTextureId();

        void registerOutputSurface(Surface surface);
    }
}
