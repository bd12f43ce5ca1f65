package control;

import app.imagetask.OptionBundle;

/** Stand-in for a second CameraX surface processor: its renderer and whether it runs. */
public abstract class RequestController {
    public Renderer processor;
    public boolean enabled;

    /** The processor's renderer, as far as it is initialised. */
    public interface Renderer {
        void submit(OptionBundle options);
    }
}
