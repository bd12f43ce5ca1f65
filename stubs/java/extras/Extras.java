// Stand-in for androidx.lifecycle's CreationExtras (renamed): keyed values for a model factory.
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

public class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
