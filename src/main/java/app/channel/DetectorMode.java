package app.channel;

/**
 * A detector mode value of PigeonMessageCodec(2).
 * The constants are not in the tree; the API that uses it adds them.
 */
public enum DetectorMode {
    ;

    /** The pigeon enum's companion; PigeonMessageCodec finds a constant by scanning values(). */
    public static final Companion lookup = new Companion();

    /** The number the constant travels as on the channel (the Dart enum's index). */
    public final int raw;

    DetectorMode(int raw) {
        this.raw = raw;
    }

    public static final class Companion {
    }
}
