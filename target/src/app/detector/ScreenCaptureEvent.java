package app.detector;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureEvent {
    public final String file;
    public final Long timestamp;

    public ScreenCaptureEvent(String file, Long timestamp) {
        this.file = file;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScreenCaptureEvent) {
            ScreenCaptureEvent screenCaptureEvent = (ScreenCaptureEvent) obj;
            if (Intrinsics.areEqual(this.file, screenCaptureEvent.file) && this.timestamp.equals(screenCaptureEvent.timestamp)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.file;
        return Boolean.hashCode(false) + ((this.timestamp.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "ScreenCaptureEvent(file=" + this.file + ", timestamp=" + this.timestamp + ", maybe=false)";
    }
}
