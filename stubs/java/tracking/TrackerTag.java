package tracking;

/** Stand-in for a vendor tracker's log tag. */
public class TrackerTag {
}
