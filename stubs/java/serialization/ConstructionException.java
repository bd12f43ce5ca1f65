package serialization;

/** Stand-in for Gson's JsonIOException. */
public class ConstructionException extends RuntimeException {
    /**
     * Gson's JsonIOException lacks this.
     */
    public final int kind;

    public ConstructionException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
