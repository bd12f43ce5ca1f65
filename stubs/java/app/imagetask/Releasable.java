// Stand-in for a CameraX releasable resource.
package app.imagetask;

public interface Releasable {
    void release();
}
