package camera;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle: a frozen copy of a set of options. */
public class ImmutableOptions {
    public final Map<Object, Object> values;

    public ImmutableOptions(Map<Object, Object> values) {
        // Keeps insertion order; CameraX sorts options by id.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static ImmutableOptions from(MutableOptions options) {
        return new ImmutableOptions(options.values);
    }
}
