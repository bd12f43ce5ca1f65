// Stand-in for CameraX's LiveDataObservable.LiveDataObserverAdapter: whether it is active, and the observer it feeds.
package app.camera;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ObservableSource<T> {
    AtomicBoolean getActive();

    Observer<T> getObserver();

    interface Observer<T> {
        void update(T value);
    }
}
