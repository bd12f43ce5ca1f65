/*
 * Reads the id from private preferences and makes and stores a new one only when none is there.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's vendor id (what EnvironmentApi.getAppVendor answers): a random UUID made on first use
 * and kept in the app's preferences, so it stays the same until the app's data is cleared.
 */
public final class DeviceIds {
    static final String PREFS = "device_ids";
    static final String KEY = "vendor_id";

    private DeviceIds() {
    }

    /**
     * Synchronized on the class, so two first calls cannot each store a different UUID; the second
     * sees the first's value because apply updates the in-memory preferences at once and writes to
     * disk later.
     */
    public static synchronized String getId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
