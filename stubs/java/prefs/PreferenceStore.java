// Stand-in for AGConnect's config reader (renamed): a value by its path, or the default.
package prefs;

public interface PreferenceStore {
    String getString(String path, String defaultValue);
}
