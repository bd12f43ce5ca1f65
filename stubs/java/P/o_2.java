package P;

/** Stand-in for CameraX's SurfaceOutputImpl (renamed): k its close completer. */
public class o_2 {
    public j0.i_2 k;
}
