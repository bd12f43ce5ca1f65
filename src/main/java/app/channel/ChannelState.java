/*
 * Each constant carries raw, the int it is encoded as on a pigeon channel instead of its name, so
 * raw must stay in step with the Dart enum's order.
 */
package app.channel;

/**
 * A channel state value of PigeonMessageCodec(1).
 * The constants are not in the tree; the API that uses it adds them.
 */
public enum ChannelState {
    ;

    /** The number the constant travels as on the channel (the Dart enum's index). */
    public final int raw;

    ChannelState(int raw) {
        this.raw = raw;
    }
}
