/*
 * A FilenameFilter that accepts a file when NameMatcher.matches holds for the stored prefix and
 * the bare file name. The directory is ignored, and the no-argument constructor leaves the prefix
 * null.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

@ClassMetadata
public final class PrefixNameFilter implements FilenameFilter {
    private String prefix;

    public PrefixNameFilter() {
        super();
    }

    public PrefixNameFilter(String str) {
        super();
        this.prefix = str;
    }

    public final boolean accept(File file, String filename) {
        return NameMatcher.matches(this.prefix, filename);
    }
}
