// Stand-in for the camera library's registry of observable subscribers.
package app.camera;

public interface ObservableRegistry extends SubscriberRegistry {
}
