package app.imagetask;

import capture.CompletionResult;

/** Stand-in for a CameraX capture result. */
public class CaptureOutcome implements CompletionResult {
}
