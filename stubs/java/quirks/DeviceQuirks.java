package quirks;

import androidx.camera.core.impl.Quirks;

/** Stand-in for camera-video's DeviceQuirks holder: the device quirks the real library loads. */
public final class DeviceQuirks {
    public static final Quirks registry = androidx.camera.video.internal.compat.quirk.DeviceQuirks.getAll();
}
