package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle: a frozen copy of settings. */
public class SettingsBundle {
    public final Map<Object, Object> values;

    public SettingsBundle(Map<Object, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static SettingsBundle from(MutableSettings settings) {
        return new SettingsBundle(settings.values);
    }
}
