package W;

import android.media.ImageWriter;

/** Stand-in for a CameraX ImageWriter forwarder (renamed): a_4 its lock, d closed, g/h timestamp override, b the writer. */
public class a_2 {
    public final Object a_4 = new Object();
    public boolean d;
    public boolean g;
    public long h = -1;
    public ImageWriter b;
}
