package app.platform;

import java.util.Map;

/** Stand-in for camerawesome's image emit Runnable (renamed); camerawesome is not among this app's plugins. */
public class M_2 implements Runnable {
    public final O_2 builder;
    public final Map<String, Object> image;
    public final int format;

    public M_2(O_2 builder, Map<String, Object> image, int format) {
        this.builder = builder;
        this.image = image;
        this.format = format;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("camerawesome is not here");
    }
}
