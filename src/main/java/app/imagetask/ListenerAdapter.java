/*
 * Forwards capture events to one of three owners chosen by kind: 0 stores a capture result in a
 * metadata reader and lets it match images, 1 only reacts to errors by posting a deferred task to
 * the main executor, and 2 fans events out to every capture callback of each group member.
 */
package app.imagetask;

import capture.SessionConfig;

import java.util.Iterator;

public final class ListenerAdapter extends capture.EventListener {
    public final int kind;
    public final Object owner;

    public ListenerAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode) {
        // Kinds 0 and 2 ignore errors.
        if (kind != 1) {
            return;
        }
        common.Utils.mainExecutor().execute(new tasks.DeferredTask(4, this));
    }

    @Override
    public void onEvent(int event, capture.EventData data) {
        switch (kind) {
            case 0:
                MetadataReader metadataReader = (MetadataReader) this.owner;
                // Results arriving after the reader is closed are dropped; the lock keeps the
                // closed check, the insert and the matching together.
                synchronized (metadataReader.lock) {
                    if (!metadataReader.closed) {
                        // Results are keyed by timestamp so matchImages can pair them with images
                        // of the same timestamp.
                        metadataReader.pendingResults.put(data.getTimestamp(), new metadata.CapturedResult(data));
                        metadataReader.matchImages();
                    }
                }
                return;
            case 1:
            default:
                return;
            case 2:
                Iterator it = ((stream.CaptureGroup) this.owner).members.iterator();
                while (it.hasNext()) {
                    CaptureTarget target = (CaptureTarget) it.next();
                    SessionConfig sessionConfig = target.sessionConfig;
                    Iterator callbacks = sessionConfig.captureConfig.callbacks.iterator();
                    while (callbacks.hasNext()) {
                        ((capture.EventListener) callbacks.next()).onEvent(event, new stream.TaggedCaptureResult(data, sessionConfig.captureConfig.tagBundle, -1L));
                    }
                }
                return;
        }
    }
}
