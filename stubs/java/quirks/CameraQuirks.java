// Stand-in for CameraX camera2's DeviceQuirks: the quirks loaded for this device (none here).
package quirks;

import java.util.ArrayList;
import java.util.List;

public final class CameraQuirks {
    public static final CameraQuirks quirks = new CameraQuirks();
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
