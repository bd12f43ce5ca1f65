package tracking;

import com.xiaomi.push.service.T_2;

/** Stand-in for a vendor tracker: its tag, store and uploader. */
public class EventTracker {
    public TrackerTag name;
    public T_2 store;
    public Uploader uploader;
}
