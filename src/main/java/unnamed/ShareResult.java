package unnamed;

/**
 * The app share channel's answer to share: success, and the numeric code as text (errorCode).
 */
public final class ShareResult {
    /**
     * A boxed Boolean, so it may also be null, like the other two fields.
     */
    public final Boolean success;
    public final String errorCode;
    public final String errorMessage;

    public ShareResult(Boolean success, String errorCode, String errorMessage) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
