package tracking;

/** Stand-in for a vendor tracker's channel info. */
public class ChannelInfo {
    public String name;
    public String detail;
}
