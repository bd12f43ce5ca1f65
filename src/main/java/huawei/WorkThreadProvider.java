/*
 * Creates a background looper thread for HwPushManager and returns a Handler bound to it.
 */
package huawei;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/** Builds HwPushManager's work handler: a Handler on its own started HandlerThread. */
public final class WorkThreadProvider implements Function0<Handler> {
    /**
     * A single shared provider, though every invoke starts another thread.
     */
    public static final WorkThreadProvider INSTANCE = new WorkThreadProvider();

    @Override
    public Handler invoke() {
        HandlerThread thread = new HandlerThread("HwPushManager");
        // The thread must be started first: HandlerThread.getLooper returns null for a thread that
        // is not alive, and waits until a started thread has its looper.
        thread.start();
        return new Handler(thread.getLooper());
    }
}
