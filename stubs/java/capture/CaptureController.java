package capture;

import app.imagetask.OptionBundle;

/** Stand-in for CameraX's DefaultSurfaceProcessor: its renderer and whether it runs. */
public abstract class CaptureController {
    public Renderer processor;
    public boolean enabled;

    /** CameraX's GlRenderer, as far as it is initialised. */
    public interface Renderer {
        void submit(OptionBundle options);
    }
}
