package imagetask;

/** Stand-in for CameraX's CameraControl.OperationCanceledException. */
public class OperationAbortedException extends Exception {
    public final int kind;

    public OperationAbortedException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
