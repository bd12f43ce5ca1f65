// Stand-in for CameraX core's LargeJpegImageQuirk: the Samsung models (a) and the vivo check (e)
// whose JPEGs carry trailing bytes. This stand-in lists no model.
package androidx.camera.core.internal.compat.quirk;

import java.util.Collections;
import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = Collections.emptySet();

    public static boolean e() {
        return false;
    }
}
