// Stand-in for CameraX camera2's SmallDisplaySizeQuirk; the code only looks it up by class.
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
