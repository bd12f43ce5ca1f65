package io.sentry.android.replay;

/** Stand-in for Sentry's ScreenshotRecorderConfig. */
public class y_2 {
}
