package encoder;

/** Stand-in for a CameraX EncoderImpl callback Runnable; this machine has no video encoder. */
public class CallbackTask implements Runnable {
    public final SharePlatform callback;
    public final int kind;

    public CallbackTask(SharePlatform callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("no video encoder here");
    }
}
