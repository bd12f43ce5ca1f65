// Stand-in for CameraX camera2's DeviceQuirks: a_4 holds the quirks of this device (none here).
package A;

import G.D0_2;
import java.util.ArrayList;

public final class b_2 {
    public static final D0_2 a_4 = new D0_2(new ArrayList<>());
}
