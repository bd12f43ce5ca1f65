package operation;

import app.callback.CaptureCallbackWrapper;

/** Stand-in for an unidentified library operation whose result holder fails once. */
public class Operation {
    public CaptureCallbackWrapper result;
}
