// Stand-in for CameraX's OpenGlRenderer as the processor drives it.
package app.processing;

import android.view.Surface;

public interface Publisher {
    Object getInitialized();

    Object getGlThread();

    int getTextureId();

    void registerOutputSurface(Surface surface);

    Object getSink();
}
