// Stand-in for CameraX's MetadataImageReader: capture results waiting to be matched with images, by timestamp.
package app.imagetask;

import android.util.LongSparseArray;

import metadata.CapturedResult;

public abstract class MetadataReader {
    public final Object lock = new Object();
    public boolean closed;
    public final LongSparseArray<CapturedResult> pendingResults = new LongSparseArray<>();

    public abstract void matchImages();
}
