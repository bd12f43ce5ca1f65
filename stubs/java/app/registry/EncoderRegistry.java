// Stand-in for flutter_image_compress's format registry: the encoders the plugin registers, by format.
package app.registry;

import android.content.Context;

import java.io.OutputStream;
import java.util.HashMap;

public final class EncoderRegistry {
    public static final HashMap<Integer, Encoder> encoders = new HashMap<>();

    private EncoderRegistry() {
    }

    public interface Encoder {
        void encode(Context context, byte[] bytes, OutputStream out, int minWidth, int minHeight, int quality, int rotate, boolean keepExif, int inSampleSize);
    }
}
