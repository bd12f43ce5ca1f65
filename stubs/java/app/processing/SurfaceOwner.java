// Stand-in for CameraX's SurfaceOutput: gives the surface, with a listener for its close.
package app.processing;

import android.view.Surface;

import java.util.concurrent.Executor;

import app.binding.SurfaceBinding;

public interface SurfaceOwner {
    Surface acquireSurface(Executor executor, SurfaceBinding binding);
}
