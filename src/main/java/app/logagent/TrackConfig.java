/*
 * Process-wide flags kept in static fields; TrackPlugin.initTrack sets both.
 */
package app.logagent;

public abstract class TrackConfig {
    // 是否使用沙盒环境
    public static boolean sandbox = false;
    // 是否已完成初始化
    public static boolean initialized = false;
}
