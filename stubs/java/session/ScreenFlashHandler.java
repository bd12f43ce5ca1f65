package session;

import java.util.concurrent.Executor;

/** Stand-in for ImageCapture's screen-flash control: its serial executor. */
public class ScreenFlashHandler {
    public Executor serialExecutor;
}
