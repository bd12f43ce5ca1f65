/*
 * Names the share target platforms.
 */
package unnamed;

/**
 * The platforms of the app's share channel; ShareMessageHandler picks the package by ordinal.
 */
public enum SharePlatform {
    /**
     * raw equals the ordinal, and the package is chosen by ordinal, so order changes both.
     */
    WECHAT(0),
    QQ(1),
    XHS(2);

    /** The number the constant travels as on the channel (the Dart enum's index). */
    public final int raw;

    SharePlatform(int raw) {
        this.raw = raw;
    }
}
