// Stand-in for a camera plugin's pigeon data class (renamed).
package app.platform;

public final class CaptureSettings {
    public final ImageFormat format;
    public final Orientation orientation;
    public final Long timestamp;

    public CaptureSettings(ImageFormat format, Orientation orientation, Long timestamp) {
        this.format = format;
        this.orientation = orientation;
        this.timestamp = timestamp;
    }
}
