package org.libpag;

/** Stand-in for a merged CameraX Runnable (renamed); no camera runs on this machine. */
public class f_2 implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public f_2(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("no camera here");
    }
}
