/*
 * Turns camera quirk lookups into two flags, and type chooses which quirks feed them. Type 1 sets
 * enabled from the auto-flash under-exposure quirk and leaves the workaround flag off. Type 2
 * enables when a preview-intent quirk reports its workaround, and takes the workaround flag from
 * the video-snapshot failure quirk. Every other type checks the auto-flash failure quirk and the
 * global auto-flash crash quirk.
 */
package app.callback;

import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Iterator;

public final class FlashQuirks {
    public final boolean enabled;
    public boolean needsFlashWorkaround;

    public FlashQuirks(Quirks quirks, int type) {
        switch (type) {
            case 1:
                boolean underExposed = false;
                needsFlashWorkaround = false;
                // Presence alone decides here; the quirk's contents are not read.
                if (quirks.get(AutoFlashUnderExposedQuirk.class) != null) {
                    underExposed = true;
                }
                enabled = underExposed;
                break;
            case 2:
                // Enabled as soon as any preview-intent quirk asks for the workaround.
                boolean previewIntent = false;
                Iterator iterator = quirks.getAll(CaptureIntentPreviewQuirk.class).iterator();
                while (iterator.hasNext()) {
                    if (((CaptureIntentPreviewQuirk) iterator.next()).workaroundByCaptureIntentPreview()) {
                        previewIntent = true;
                        break;
                    }
                }
                enabled = previewIntent;
                // Read from the same quirks as enabled but separately, so either flag can be set
                // without the other.
                needsFlashWorkaround = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                break;
            default:
                enabled = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // Taken from camera2's global DeviceQuirks, not from the quirks passed in.
                needsFlashWorkaround = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                break;
        }
    }
}
