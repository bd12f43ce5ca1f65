package coredevice;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

import camera.QuirkSet;

/** Stand-in for camera-core's DeviceQuirks holder: the device quirks the real library loads. */
public final class CoreQuirkRegistry {
    public static final QuirkSet QUIRKS = new QuirkSet(DeviceQuirks.getAll().getAll(Quirk.class));
}
