package live;

import camera.ValueObserver;

/** Stand-in for LiveData's AlwaysActiveObserver: an observer and whether it is active. */
public class PermanentObserver {
    public final ObservableValue owner;
    public final ValueObserver observer;
    public boolean active;

    public PermanentObserver(ObservableValue owner, ValueObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    /**
     * Only stores it, without LiveData's value dispatch.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
