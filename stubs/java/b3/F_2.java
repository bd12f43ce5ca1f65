package b3;

/** Stand-in for CameraX's LiveDataObservable (renamed). */
public class F_2 {
}
