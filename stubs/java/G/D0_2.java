// Stand-in for CameraX's Quirks: b(type) is the loaded quirk of that class, or null.
package G;

import java.util.List;

public class D0_2 {
    private final List<Object> all;

    public D0_2(List<Object> all) {
        this.all = all;
    }

    public Object b(Class<?> type) {
        for (Object quirk : all) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
