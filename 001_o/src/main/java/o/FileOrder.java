/*
 * Single shared comparator that orders File objects by delegating each comparison to
 * FileSorting.compare.
 */
package o;

import java.io.File;
import java.util.Comparator;

final class FileOrder implements Comparator {
    private static final FileOrder INSTANCE;

    private FileOrder() {
        super();
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        // Arguments that are not File objects throw ClassCastException.
        return FileSorting.compare((File) o1, (File) o2);
    }

    public static Comparator getInstance() {
        return FileOrder.INSTANCE;
    }

    static {
        INSTANCE = new FileOrder();
    }
}
