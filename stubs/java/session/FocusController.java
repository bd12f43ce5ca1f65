package session;

import java.util.concurrent.Executor;

/** Stand-in for camera2's FocusMeteringControl: its executor. */
public class FocusController {
    public Executor executor;
}
