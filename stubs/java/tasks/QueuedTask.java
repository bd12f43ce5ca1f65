package tasks;

import tracking.Uploader;

/** Stand-in for a vendor tracker's upload task; the vendor's server is not reachable from here. */
public class QueuedTask implements Runnable {
    public final int kind;
    public final Uploader uploader;

    public QueuedTask(int kind, Uploader uploader) {
        this.kind = kind;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("the vendor's tracker server is not here");
    }
}
