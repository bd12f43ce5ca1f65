// Stand-in for Sentry's SentryStackTrace: its frames and the snapshot flag (c).
package io.sentry.protocol;

import java.util.List;

public final class y_2 {
    public final List<?> frames;
    public Boolean c;

    public y_2(List<?> frames) {
        this.frames = frames;
    }
}
