package P;

/** Stand-in for CameraX's SurfaceEdge.SettableSurface (renamed): p its completer. */
public class m_2 {
    public j0.i_2 p;
}
