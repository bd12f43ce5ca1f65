// Stand-in for the Xiaohongshu share SDK's file and app helpers.
package com.xingin.xhssharesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.xingin.xhssharesdk.core.XhsShareSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class XhsShareSdkTools {
    private XhsShareSdkTools() {
    }

    public static String getSdkVersion() {
        return XhsShareSdk.SDK_VERSION;
    }

    public static String getCurrentAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getCurrentAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static String getDid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A new file in the SDK's cache directory (xhs_share_cache_dir) of the registered app. */
    public static File createTempFile(String mark) throws IOException {
        if (XhsShareSdk.context == null) {
            throw new IOException("registerApp was not called");
        }
        File dir = new File(XhsShareSdk.context.getExternalCacheDir(), "xhs_share_cache_dir");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, mark + "_" + System.nanoTime());
    }

    public static void copyFile(Context context, Uri from, File to) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The file's content URI under the FileProvider authority, or null when it does not cover it. */
    public static Uri convertAvailableUri(Context context, String authority, File file) {
        try {
            return FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The length of the URI's content, or -1 when unknown. */
    public static long getFileLength(Context context, Uri uri) {
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return fd == null ? -1 : fd.getLength();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Lets the Xiaohongshu app read the URI. */
    public static void grantUriPermission(Context context, Uri uri) {
        context.grantUriPermission(XhsShareSdk.XHS_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** A share session's id: the note's hash and the time it started. */
    public static String generateSessionId(com.xingin.xhssharesdk.model.sharedata.XhsNote note) {
        return Integer.toHexString(System.identityHashCode(note)) + "_" + System.currentTimeMillis();
    }
}
