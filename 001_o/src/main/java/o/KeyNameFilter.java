/*
 * A singleton FilenameFilter that judges a file by its name alone, passing it to
 * KeyFileStore.isKeyFileName and ignoring the directory argument.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

final class KeyNameFilter implements FilenameFilter {

    private static final KeyNameFilter INSTANCE = new KeyNameFilter();

    private KeyNameFilter() {
    }

    public static FilenameFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(final File directory, final String filename) {
        return KeyFileStore.isKeyFileName(filename);
    }
}
