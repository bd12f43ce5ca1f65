package app.channel;

/**
 * A channel state value of PigeonMessageCodec(1).
 * The constants are not in the tree; the API that uses it adds them.
 */
public enum ChannelState {
    ;

    /** The pigeon enum's companion; PigeonMessageCodec finds a constant by scanning values(). */
    public static final Companion lookup = new Companion();

    /** The number the constant travels as on the channel (the Dart enum's index). */
    public final int raw;

    ChannelState(int raw) {
        this.raw = raw;
    }

    public static final class Companion {
    }
}
