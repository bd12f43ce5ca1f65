// Stand-in for CameraX's AudioSource internal state.
package app.status;

public enum AudioState {
    CONFIGURED, STARTED, RELEASED;

    public static int ordinalOf(Object state) {
        return ((AudioState) state).ordinal();
    }
}
