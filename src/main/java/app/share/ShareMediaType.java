/*
 * raw is set by hand from TEXT 0 to FILE 4 and equals each constant's ordinal, so a reordering has
 * to keep raw in step with Dart.
 */
package app.share;

/**
 * What a social_share ShareData carries: its text, imagePaths, videoPath, url or filePath.
 */
public enum ShareMediaType {
    TEXT(0),
    IMAGE(1),
    VIDEO(2),
    LINK(3),
    FILE(4);

    /** The number the constant travels as on the channel (the Dart enum's index). */
    public final int raw;

    ShareMediaType(int raw) {
        this.raw = raw;
    }
}
