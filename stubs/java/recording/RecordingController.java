package recording;

/** Stand-in for CameraX's Recorder, as far as it is enabled. */
public abstract class RecordingController {
    public boolean enabledState;

    public abstract void applyEnabledState();
}
