package b0;

/** Stand-in for a merged CameraX Runnable (renamed); no camera pipeline runs on this machine. */
public class b_2 implements Runnable {
    public final int kind;
    public final d_2 source;
    public final j0.i_2 completer;

    public b_2(int kind, d_2 source, j0.i_2 completer) {
        this.kind = kind;
        this.source = source;
        this.completer = completer;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("no camera pipeline here");
    }
}
