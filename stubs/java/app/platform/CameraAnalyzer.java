// Stand-in for the camera plugin's image-analysis host API: analyses a frame and answers through the callback.
package app.platform;

import unnamed.ReplyHandler;

public interface CameraAnalyzer {
    void analyzeWithTimestamp(AnalysisImageWrapper image, long timestampNs, ReplyHandler callback);

    /** callback: a ReplyHandler or a FrameAnalysisCallback. */
    void analyze(AnalysisImageWrapper image, Object callback);
}
