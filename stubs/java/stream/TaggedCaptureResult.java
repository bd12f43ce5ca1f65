// Stand-in for CameraX's capture result re-tagged for a child use case; a timestamp of -1 keeps the wrapped result's.
package stream;

import capture.EventData;

public final class TaggedCaptureResult implements EventData {
    public final EventData data;
    public final Object tagBundle;
    public final long timestamp;

    public TaggedCaptureResult(EventData data, Object tagBundle, long timestamp) {
        this.data = data;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp != -1L ? timestamp : data.getTimestamp();
    }
}
