// Stand-in for the MiPush SDK's job scheduler of a service: c(job, delay) runs the job on the
// main thread after the delay in milliseconds.
package app.adapter;

import android.os.Handler;
import android.os.Looper;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.q_2;

public final class g_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static g_2 a(XMPushService service) {
        return new g_2();
    }

    public void c(q_2 job, long delayMillis) {
        handler.postDelayed(job::b, delayMillis);
    }
}
