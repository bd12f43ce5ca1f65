// Stand-in for a CameraX surface processor listener, named only as a type.
package app.processing;

public interface SurfaceListener {
}
