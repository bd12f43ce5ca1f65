package threads;

import android.os.Looper;

/** Stand-in for CameraX's Threads. */
public final class Threads {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
