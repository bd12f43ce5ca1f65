// Stand-in for CameraX's VideoEncoderInfo (renamed): what an encoder supports.
package callback;

import android.util.Range;

public interface EncoderInfo extends encoder.VideoEncoderInfo {
    boolean isSizeSupported(int width, int height);

    Range<Integer> getBitrateRange();
}
