/*
 * Declares the three calls Dart makes to the detector; ScreenCaptureMessageHandler picks one by
 * its kind number and wraps the result in a reply.
 */
package app.channel;

/**
 * The detector's pigeon host API: Dart calls these on the channels
 * dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.{startDetector, stopDetector, isLikelyScreenshot}
 * (ScreenCaptureDetectorPlugin sets the channels up, ScreenCaptureMessageHandler calls these).
 */
public interface ScreenCaptureDetectorApi {
    /** The pigeon setUp holder; the plugin inlines the set-up and only touches it. */
    Companion Companion = new Companion();

    /** Starts watching for screen captures; each one reaches Dart as onCaptureDetected. */
    void startDetector();

    /** Stops the watcher that startDetector started. */
    void stopDetector();

    /** Whether the file at path looks like a screenshot taken just now. */
    boolean isLikelyScreenshot(String path);

    /**
     * The private constructor leaves the interface field Companion as the only instance there can
     * be.
     */
    final class Companion {
        private Companion() {
        }
    }
}
