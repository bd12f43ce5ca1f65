// Stand-in for ResourcesCompat's per-thread TypedValue (renamed).
package fonts;

import android.util.TypedValue;

public final class ResourceCache {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private ResourceCache() {
    }
}
