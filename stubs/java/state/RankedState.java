// Stand-in for DataStore's Data state: data read at a version (level).
package state;

public final class RankedState extends ProgressState {
    public RankedState(int level) {
        super(level);
    }
}
