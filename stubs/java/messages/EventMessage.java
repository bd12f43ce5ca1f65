package messages;

import proto.EntryMap;

/** Stand-in for a vendor tracker's protobuf-lite event message (fields as the code names them). */
public class EventMessage {
    public static final EventMessage defaultInstance = new EventMessage();
    public int d, h;
    public String i;
    public long j;
    public String k;
    public EntryMap n = new EntryMap();

    public EventBuilder createBuilder() {
        return new EventBuilder();
    }
}
