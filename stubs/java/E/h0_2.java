package E;

/** Stand-in for a CameraX image-reader consumer (renamed): a its lock, c its count. */
public abstract class h0_2 {
    public final Object a = new Object();
    public int c;

    public abstract void f(G.j0_2 reader);
}
