/*
 * Like the other channel enums, each constant keeps in raw the int the codec writes and reads for
 * it, which has to match the Dart side's index.
 */
package app.channel;

/**
 * A detector mode value of PigeonMessageCodec(2).
 * The constants are not in the tree; the API that uses it adds them.
 */
public enum DetectorMode {
    ;

    /** The number the constant travels as on the channel (the Dart enum's index). */
    public final int raw;

    DetectorMode(int raw) {
        this.raw = raw;
    }
}
