// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener, under the renamed name the code uses.
package capture;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
