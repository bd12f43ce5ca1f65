package io.sentry.flutter;

import io.sentry.android.replay.y_2;

/** Stand-in for sentry_flutter's replay recorder; screen replay does not run on this machine. */
public class SentryFlutterReplayRecorder {
    /**
     * Always throws, unlike the plugin's own recorder.
     */
    public static void b(SentryFlutterReplayRecorder recorder, String label, y_2 config) {
        throw new UnsupportedOperationException("no screen replay here");
    }
}
