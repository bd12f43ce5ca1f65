package app.adapter;

import com.xiaomi.push.service.XMPushService;

/** Stand-in for a MiPush SDK ping job: what to ping, when, and why. */
public class PingTask {
    public final XMPushService service;
    public final long time;
    public final boolean active;
    public final int reason;

    public PingTask(XMPushService service, long time, boolean active, int reason) {
        this.service = service;
        this.time = time;
        this.active = active;
        this.reason = reason;
    }
}
