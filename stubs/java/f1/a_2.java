// Stand-in for R8-merged library statics: A reads a stream to the end as UTF-8 text; C and D are
// CameraX's ImageUtil JPEG/NV21 conversions (no camera images exist on this machine).
package f1;

import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static String A(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static byte[] C(E.p0_2 image, Rect cropRect, int quality, int rotation) {
        throw new UnsupportedOperationException("no camera images here");
    }

    public static byte[] D(E.p0_2 image) {
        throw new UnsupportedOperationException("no camera images here");
    }
}
