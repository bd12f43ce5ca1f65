// Stand-in for CameraX camera2's CaptureSession: a_4 its lock, d its opener (q stops it), i its
// state; c() finishes closing it.
package x;

public abstract class b0_2 {
    public final Object a_4 = new Object();
    public Opener d;
    public int i;

    public abstract void c();

    public interface Opener {
        boolean q();
    }
}
