package live;

import android.os.Looper;

import camera.ValueObserver;
import collection.LinkedMap;

/** Stand-in for androidx's LiveData: its observers. */
public abstract class ObservableValue {
    public final LinkedMap observers = new LinkedMap();

    public abstract void removeObserver(ValueObserver observer);

    public static void requireMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }
}
