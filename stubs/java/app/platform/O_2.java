package app.platform;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for camerawesome's ImageAnalysisBuilder (renamed); camerawesome is not among this app's plugins. */
public abstract class O_2 {
    public Object e;
    public Format a;
    public Executor d;
    public Long g;

    public abstract Map<String, Object> d(E.p0_2 image);

    public static Map<String, Object> b(E.p0_2 image) {
        throw new UnsupportedOperationException("camerawesome is not here");
    }

    public static List<Object> c(E.p0_2 image) {
        throw new UnsupportedOperationException("camerawesome is not here");
    }

    /** The analysis image format. */
    public enum Format {
        JPEG, YUV_420, NV21, RGBA_8888
    }
}
