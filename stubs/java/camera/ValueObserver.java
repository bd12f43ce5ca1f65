package camera;

/** Stand-in for androidx.lifecycle's Observer. */
public interface ValueObserver {
}
