// Stand-in for CameraX's ImageReaderProxy, under the renamed name the code uses.
package capture;

import android.view.Surface;

import app.imagetask.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageSource {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void clearListener();

    void close();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    int getWidth();

    void setListener(ImageAvailableListener listener, Executor executor);
}
