// Stand-in for CameraX's ImageProxy, under the renamed name the code uses.
package app.imagetask;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
