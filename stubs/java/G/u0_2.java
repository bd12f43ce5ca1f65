// Stand-in for CameraX's OptionsBundle: option values by option. h(option) throws
// IllegalArgumentException for an option not set.
package G;

import java.util.LinkedHashMap;
import java.util.Map;

public class u0_2 implements S_2 {
    protected final Map<c_2, Object> options = new LinkedHashMap<>();

    public Object h(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }
}
