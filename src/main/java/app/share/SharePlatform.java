/*
 * raw runs from 0 to 7 in declaration order and so equals ordinal(), e.g. 3 is XHS; it must keep
 * matching the Dart enum's index.
 */
package app.share;

/**
 * The platforms of the social_share API, in the Dart enum's order.
 */
public enum SharePlatform {
    WECHAT(0),
    WECHAT_FAVORITE(1),
    QQ(2),
    XHS(3),
    DOUYIN(4),
    FACEBOOK(5),
    INSTAGRAM(6),
    TIKTOK(7);

    /** The number the constant travels as on the channel (the Dart enum's index). */
    public final int raw;

    SharePlatform(int raw) {
        this.raw = raw;
    }
}
