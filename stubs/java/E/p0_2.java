package E;

import android.media.Image;

/** Stand-in for CameraX's ImageProxy (renamed): g width, h height, e image info, r the image. */
public abstract class p0_2 {
    public int g;
    public int h;
    public Info e;

    public abstract Image r();

    /** The image info: d is the rotation in degrees. */
    public interface Info {
        int d();
    }
}
