// Stand-in for CameraX's Threads checks.
package app.threading;

import android.os.Looper;

import androidx.core.util.Preconditions;

public final class Threads {
    private Threads() {
    }

    public static void checkMainThread() {
        Preconditions.checkState(Looper.getMainLooper().isCurrentThread(), "Not in application's main thread");
    }
}
