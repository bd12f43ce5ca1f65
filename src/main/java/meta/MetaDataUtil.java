/*
 * Reads string values from the application's manifest meta-data, turning every failure into null.
 */
package meta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the application's manifest meta-data. */
public final class MetaDataUtil {
    private MetaDataUtil() {
    }

    /** The string value of the key, or null when it is missing or cannot be read. */
    public static String getMetaValue(Context context, String key) {
        try {
            // Uses the calling context's own package, so it reads this app's manifest.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all; Bundle.getString
            // also gives null when the key holds another type, so an integer value reads as null.
            return metaData != null ? metaData.getString(key) : null;
        } catch (Exception e) {
            // Covers a missing package info or any other failure, so callers only ever see a value
            // or null.
            return null;
        }
    }
}
