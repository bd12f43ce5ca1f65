package f1;

import android.graphics.Rect;

/** Stand-in for CameraX's ImageUtil (renamed); no camera images exist on this machine. */
public final class a_2 {
    public static byte[] C(E.p0_2 image, Rect cropRect, int quality, int rotation) {
        throw new UnsupportedOperationException("no camera images here");
    }

    public static byte[] D(E.p0_2 image) {
        throw new UnsupportedOperationException("no camera images here");
    }
}
