/*
 * Reads three surface-related quirks, one from the global quirks and two from the preview quirks,
 * and when any of them is present closes every deferrable surface it is given. The flags are fixed
 * at construction, so closeDeferrableSurfaces makes the same choice on every call.
 */
package app.callback;

import androidx.camera.core.impl.Quirks;
import camera.SurfaceHandle;

import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public final class SurfaceQuirks {

    public final boolean textureViewClosed;
    public final boolean orientationIncorrect;
    public final boolean secondarySessionFails;


    public SurfaceQuirks(Quirks previewQuirks,Quirks globalQuirks) {
        textureViewClosed = globalQuirks.contains(TextureViewIsClosedQuirk.class);
        orientationIncorrect = previewQuirks.contains(PreviewOrientationIncorrectQuirk.class);
        secondarySessionFails = previewQuirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }


    public final void closeDeferrableSurfaces(ArrayList deferrableSurfaces) {
        // Any one of the three quirks is enough; with none, the surfaces stay open and nothing is
        // logged.
        if (textureViewClosed || orientationIncorrect || secondarySessionFails) {
            // A null list is skipped, but an empty list still logs the debug message.
            if (deferrableSurfaces != null) {
                Iterator iterator = deferrableSurfaces.iterator();
                while (iterator.hasNext()) {
                    SurfaceHandle deferrableSurface = (SurfaceHandle) iterator.next();
                    // Surfaces are closed in list order, and the list itself is not cleared.
                    deferrableSurface.close();
                }
                Utils.log(Log.DEBUG, "ForceCloseDeferrableSurface");
            }
        }
    }
}
