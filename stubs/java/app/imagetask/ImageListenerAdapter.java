// Stand-in for CameraX's AndroidImageReaderProxy's listener hop: ImageReader's callback handed to the listener on its executor, under the renamed name the code uses.
package app.imagetask;

import android.media.ImageReader;

import capture.ImageAvailableListener;
import capture.ImageSource;

import java.util.concurrent.Executor;

public final class ImageListenerAdapter implements ImageReader.OnImageAvailableListener {
    private final ImageSource source;
    private final Executor executor;
    private final ImageAvailableListener listener;

    public ImageListenerAdapter(ImageSource source, Executor executor, ImageAvailableListener listener) {
        this.source = source;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        executor.execute(() -> listener.onImageAvailable(source));
    }
}
