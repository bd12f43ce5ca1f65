package tracking;

/** Stand-in for a vendor tracker's client info. */
public class ClientInfo {
    public int code;
    public String name;
    public int version;
    public String key;
}
