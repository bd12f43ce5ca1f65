package tracking;

/** Stand-in for a vendor tracker's device info. */
public class DeviceInfo {
    public String model;
    public String systemVersion;
    public int sdkLevel;
    public String vendor;
    public String deviceId;
}
