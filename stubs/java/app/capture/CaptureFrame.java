// Stand-in for the camera plugin's take-picture request: the executor its callbacks run on and the bytes/file callbacks' state.
package app.capture;

import java.util.concurrent.Executor;

public final class CaptureFrame {
    public Executor executor;
    public BytesCallback bytesCallback;
    public FileCallback fileCallback;

    /** value: the continuation waiting for the image bytes. */
    public static final class BytesCallback {
        public Object value;
    }

    /** b: the platform request, c: the continuation waiting for the saved file, d: the options triple. */
    public static final class FileCallback {
        public Object b;
        public Object c;
        public Object d;
    }
}
