package app.adapter;

import config.SettingsBundle;

/** Stand-in for a merged library class in its CaptureRequestOptions role: its settings. */
public class ByteDetector {
    public final int kind;
    public final SettingsBundle settings;

    public ByteDetector(int kind, SettingsBundle settings) {
        this.kind = kind;
        this.settings = settings;
    }
}
