package session;

import java.util.concurrent.Executor;

/** Stand-in for camera2's ZoomControl: its executor. */
public class ZoomController {
    public Executor executor;
}
