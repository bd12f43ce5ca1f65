package base;

import tracking.AccountInfo;
import tracking.AppInfo;
import tracking.ChannelInfo;
import tracking.ClientInfo;
import tracking.DeviceInfo;
import tracking.EventData;

/** Stand-in for a vendor tracker's event envelope: the event and account with the tracker's client, device, app and channel. */
public class TrackerEvent {
    public ClientInfo client;
    public DeviceInfo device;
    public AppInfo app;
    public ChannelInfo channel;
    public final AccountInfo account;
    public final EventData data;

    public TrackerEvent(EventData data, AccountInfo account) {
        this.data = data;
        this.account = account;
    }
}
