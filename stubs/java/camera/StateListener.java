package camera;

/** Stand-in for CameraX's Observable.Observer. */
public interface StateListener {
}
