package o;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;

// Accepts names whose first 35 characters are one of the given prefixes.
final class PrefixFilenameFilter implements FilenameFilter {
    private Set<String> prefixes;

    PrefixFilenameFilter(Set<String> prefixes) {
        this.prefixes = prefixes;
    }

    @Override
    public final boolean accept(File file, String str) {
        // Shorter names cannot hold a whole prefix and substring would throw, so they are
        // rejected.
        if (str.length() < 35) {
            return false;
        }
        return this.prefixes.contains(str.substring(0, 35));
    }
}
