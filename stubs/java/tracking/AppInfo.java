package tracking;

/** Stand-in for a vendor tracker's app info. */
public class AppInfo {
    public String name;
    public String version;
}
