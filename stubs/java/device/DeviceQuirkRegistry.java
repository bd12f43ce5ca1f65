package device;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/** Stand-in for camera2's DeviceQuirks holder: the device quirks the real library loads. */
public final class DeviceQuirkRegistry {
    public static final Quirks QUIRKS = new Quirks(DeviceQuirks.getAll().getAll(Quirk.class));
}
