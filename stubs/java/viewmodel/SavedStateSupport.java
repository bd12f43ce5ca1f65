// Stand-in for LegacySavedStateHandleController (renamed). Saved-state handles are not on this
// machine; nothing in the app reaches this.
package viewmodel;

public final class SavedStateSupport {
    private SavedStateSupport() {
    }

    public static void attach(Model model, Object registry, Object lifecycle) {
        // Always throws, whereas the real controller attaches the model's saved-state handle to
        // the registry and lifecycle.
        throw new UnsupportedOperationException("saved-state handles are not available");
    }
}
