package tracking;

import java.util.HashMap;

/** Stand-in for a vendor tracker's event. */
public class EventData {
    public int category;
    public int action;
    public int priority;
    public String eventId;
    public long sequence;
    public String detail;
    public HashMap params = new HashMap();
}
