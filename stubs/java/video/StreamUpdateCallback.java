package video;

import java.util.concurrent.atomic.AtomicBoolean;

import capture.StreamSession;
import completion.ResultCompleter;

/** Stand-in for VideoCapture's surface-update CameraCaptureCallback: its flag, completer and session. */
public class StreamUpdateCallback {
    public final AtomicBoolean handled;
    public final ResultCompleter completer;
    public final StreamSession session;

    /**
     * Only stores the three values, with none of the capture callbacks of the
     * CameraCaptureCallback it imitates.
     */
    public StreamUpdateCallback(AtomicBoolean handled, ResultCompleter completer, StreamSession session) {
        this.handled = handled;
        this.completer = completer;
        this.session = session;
    }
}
