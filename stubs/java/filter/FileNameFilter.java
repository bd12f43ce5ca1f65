// Stand-in for ReLinker's file filter (renamed): kind 0 accepts names starting with the library's
// file name (its older copies).
package filter;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final String prefix;
    public final int kind;

    public FileNameFilter(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
