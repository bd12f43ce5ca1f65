package capture;

/** Stand-in for an unidentified CameraX result type. */
public interface CompletionResult {
}
