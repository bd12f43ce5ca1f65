package coredevice;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

/** Stand-in for camera-core's DeviceQuirks holder: the device quirks the real library loads. */
public final class CoreQuirkRegistry {
    public static final Quirks QUIRKS = new Quirks(DeviceQuirks.getAll().getAll(Quirk.class));
}
