package sharing;

import config.SettingsBundle;
import config.UseCaseSettings;

/** Stand-in for CameraX's StreamSharingConfig: its settings. */
public class SharedStreamSettings implements UseCaseSettings {
    public final SettingsBundle settings;

    public SharedStreamSettings(SettingsBundle settings) {
        this.settings = settings;
    }
}
