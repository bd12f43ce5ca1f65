// Stand-in for the camera plugin's timed analysis callback: the analyzer, the frame's timestamp, and the reply it answers through.
package app.platform;

import unnamed.ReplyHandler;

public final class FrameAnalysisCallback {
    public final CameraAnalyzer analyzer;
    public final long timestampNs;
    public final ReplyHandler reply;

    public FrameAnalysisCallback(CameraAnalyzer analyzer, long timestampNs, ReplyHandler reply) {
        this.analyzer = analyzer;
        this.timestampNs = timestampNs;
        this.reply = reply;
    }
}
