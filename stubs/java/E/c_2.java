package E;

/** Stand-in for a merged CameraX Runnable (renamed); no camera pipeline runs on this machine. */
public class c_2 implements Runnable {
    public final int kind;
    public final b3.F_2 observable;
    public final j0.i_2 completer;

    public c_2(int kind, b3.F_2 observable, j0.i_2 completer) {
        this.kind = kind;
        this.observable = observable;
        this.completer = completer;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
