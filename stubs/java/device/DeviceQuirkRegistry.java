package device;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;

import camera.QuirkSet;

/** Stand-in for camera2's DeviceQuirks holder: the device quirks the real library loads. */
public final class DeviceQuirkRegistry {
    public static final QuirkSet QUIRKS = new QuirkSet(DeviceQuirks.getAll().getAll(Quirk.class));
}
