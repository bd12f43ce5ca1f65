// Stand-in for CameraX's StretchedVideoResolutionQuirk: the app only names its class.
package androidx.camera.video.internal.compat.quirk;

public class StretchedVideoResolutionQuirk {
}
