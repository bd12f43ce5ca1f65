// Stand-in for AGConnect's resource config reader (renamed): a value is the app's string resource
// named prefix + key (characters a resource name cannot hold become '_'); null when absent.
package config;

import android.content.Context;

public final class ConfigReader {
    private ConfigReader() {
    }

    public static String read(Context context, String name, String prefix, String key) {
        if (context == null) {
            return null;
        }
        String resource = (prefix + key).replaceAll("[^A-Za-z0-9_]", "_");
        int id = context.getResources().getIdentifier(resource, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
