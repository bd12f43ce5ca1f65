// Stand-in for CameraX's LiveDataObservable.Result: the value an observable holds.
package app.camera;

public interface ValueHolder<T> {
    T getValue();
}
