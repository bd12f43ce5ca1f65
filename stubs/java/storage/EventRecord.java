package storage;

/** Stand-in for a vendor tracker's stored event row. */
public class EventRecord {
    public final long id;
    public final String eventId;
    public final byte[] data;
    public final Object extra;

    public EventRecord(long id, String eventId, byte[] data, Object extra) {
        this.id = id;
        this.eventId = eventId;
        this.data = data;
        this.extra = extra;
    }
}
