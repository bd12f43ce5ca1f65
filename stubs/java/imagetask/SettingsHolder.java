package imagetask;

import config.ReadableSettings;

/** Stand-in for CameraX's ExtendableBuilder. */
public interface SettingsHolder {
    ReadableSettings getSettings();
}
