// Stand-in for CameraX's AndroidImageProxy: an ImageProxy over an android.media.Image, under the renamed name the code uses.
package app.imagetask;

import android.media.Image;

public final class ImageProxyImpl implements ImageProxy {
    public final Image image;

    public ImageProxyImpl(Image image) {
        this.image = image;
    }

    @Override
    public void close() {
        image.close();
    }
}
