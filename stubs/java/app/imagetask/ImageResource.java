// Stand-in for CameraX's ImageProxy as the frame analysis closes it.
package app.imagetask;

public interface ImageResource {
    void close();
}
