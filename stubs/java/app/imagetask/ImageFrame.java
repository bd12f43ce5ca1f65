// Stand-in for CameraX's ImageProxy as the capture steps read it: its planes' buffers, and close.
package app.imagetask;

import java.nio.ByteBuffer;

public interface ImageFrame {
    void close();

    Plane[] planes();

    interface Plane {
        ByteBuffer buffer();
    }
}
