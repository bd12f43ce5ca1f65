// Stand-in for CameraX's LiveDataObservable: adds an observer, and gives its current value.
package app.observable;

import app.camera.ObservableSource;

public interface ObservableHolder<T> {
    void applyObserver(ObservableSource<T> source);

    Object currentValue();
}
