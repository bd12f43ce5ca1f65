// Stand-in for the MiPush SDK's ping job of a service, at a time, with the screen state and a
// ping kind. The stand-in service keeps no server connection, so the job has nothing to ping.
package app.adapter;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.q_2;

public class c0_2 extends q_2 {
    public final XMPushService service;
    public final long time;
    public final boolean screenOn;
    public final int pingKind;

    public c0_2(XMPushService service, long time, boolean screenOn, int pingKind) {
        super(17);
        this.service = service;
        this.time = time;
        this.screenOn = screenOn;
        this.pingKind = pingKind;
    }

    @Override
    public String a() {
        return "ping " + pingKind;
    }

    @Override
    public void b() {
    }
}
