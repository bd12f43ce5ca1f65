// Stand-in for the Xiaohongshu share SDK's internal exception (renamed exceptions.ShareException):
// a share failure with its error code.
package exceptions;

public class ShareException extends Exception {
    public final int code;

    public ShareException(int code, String message) {
        super(message);
        this.code = code;
    }
}
