package capture;

/** Stand-in for an unidentified CameraX callback. */
public interface ResultCallback {
    void onComplete(CompletionResult result);
}
