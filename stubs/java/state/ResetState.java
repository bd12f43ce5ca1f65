// Stand-in for DataStore's ReadException state.
package state;

public final class ResetState extends ProgressState {
    public ResetState(int level) {
        // Carries no cause; DataStore's ReadException keeps the exception the read threw.
        super(level);
    }
}
