// Stand-in for DataStore's State: the base of the cache states; level is the data version.
package state;

public abstract class ProgressState {
    public final int level;

    protected ProgressState(int level) {
        this.level = level;
    }
}
