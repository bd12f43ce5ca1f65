// Stand-in for DataStore's UnInitialized state.
package state;

public final class IdleState extends ProgressState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(-1);
    }
}
