package io.sentry.cache.tape;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Stand-in for Sentry's QueueFile: the file, its handle and its entry cap. */
public class h_2 {
    public final File file;
    public final RandomAccessFile raf;
    public final int maxElements;

    /**
     * Only stores these, where QueueFile reads the file header.
     */
    public h_2(File file, RandomAccessFile raf, int maxElements) throws IOException {
        this.file = file;
        this.raf = raf;
        this.maxElements = maxElements;
    }

    public static RandomAccessFile f(File file) throws IOException {
        return new RandomAccessFile(file, "rwd");
    }
}
