// Stand-in for ReLinker's ApkLibraryInstaller (renamed): finds a native library in the app's APKs
// as lib/<abi>/<name>, trying the ABIs in order.
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class LibraryLoaderSupport {
    public final int kind;

    public LibraryLoaderSupport(int kind) {
        this.kind = kind;
    }

    public static ApkLibraryEntry findLibrary(Context context, String[] abis, String libraryName, PlatformHelper helper) {
        ApplicationInfo info = context.getApplicationInfo();
        List<String> apks = new ArrayList<>();
        apks.add(info.sourceDir);
        if (info.splitSourceDirs != null) {
            apks.addAll(Arrays.asList(info.splitSourceDirs));
        }
        for (String apk : apks) {
            ZipFile zip;
            try {
                zip = new ZipFile(apk);
            } catch (IOException e) {
                // An APK that fails to open is skipped at once, while ReLinker retries opening it
                // several times.
                continue;
            }
            for (String abi : abis) {
                ZipEntry entry = zip.getEntry("lib/" + abi + "/" + libraryName);
                if (entry != null) {
                    return new ApkLibraryEntry(zip, entry);
                }
            }
            closeQuietly(zip);
        }
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
