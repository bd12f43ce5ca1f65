// Stand-in for CameraX core's DeviceQuirks: the quirks loaded for this device (none here).
package imagequirks;

import java.util.ArrayList;
import java.util.List;

public final class ImageQuirks {
    public static final ImageQuirks quirks = new ImageQuirks();
    private final List<Object> loaded = new ArrayList<>();

    public Object get(Class<?> type) {
        for (Object quirk : loaded) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
