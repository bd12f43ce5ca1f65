package config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for CameraX's MutableOptionsBundle: options by id; a missing option throws. */
public class MutableSettings implements ReadableSettings {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public static MutableSettings create() {
        return new MutableSettings();
    }

    public Object retrieve(Object option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values.get(option);
    }

    public void put(Object option, Object value) {
        values.put(option, value);
    }
}
