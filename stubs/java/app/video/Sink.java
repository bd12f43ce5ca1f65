// Stand-in for a CameraX video sink: the output it sets the surface on.
package app.video;

import android.view.Surface;

public interface Sink {
    Output getOutput();

    interface Output {
        void setSurface(Surface surface);
    }
}
