// Stand-in for ReLinker's MissingLibraryException (renamed): the library is not in the APK.
package errors;

public class LinkException extends RuntimeException {
    public final int code;

    public LinkException(String library, int code) {
        super("Could not find '" + library + "'");
        this.code = code;
    }
}
