// Stand-in for androidx.customview's AbsSavedState.EMPTY_STATE: the shared saved state with no parent state.
package ui.state;

public final class EmptySavedState {
    /**
     * Unlike AbsSavedState.EMPTY_STATE, this instance is no AbsSavedState, so it cannot be written
     * to a Parcel.
     */
    public static final EmptySavedState INSTANCE = new EmptySavedState();

    private EmptySavedState() {
    }
}
