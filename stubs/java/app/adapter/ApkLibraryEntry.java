// Stand-in for ReLinker's ZipFileInZipEntry (renamed): the APK and its entry of a native library.
package app.adapter;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkLibraryEntry {
    public final ZipFile zipFile;
    public final ZipEntry zipEntry;

    public ApkLibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
    }
}
