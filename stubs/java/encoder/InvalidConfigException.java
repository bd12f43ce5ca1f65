package encoder;

/** Stand-in for CameraX's InvalidConfigException. */
public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
