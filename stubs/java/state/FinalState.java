// Stand-in for DataStore's Final state: the store is closed.
package state;

public final class FinalState extends ProgressState {
    public FinalState() {
        // Carries no cause; DataStore's Final keeps the exception that closed the store.
        super(Integer.MAX_VALUE);
    }
}
