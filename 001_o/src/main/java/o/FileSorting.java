package o;

import java.io.File;

/** The order of report files that {@link FileOrder} hands out: by file name. */
final class FileSorting {
    private FileSorting() {
    }

    static int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
