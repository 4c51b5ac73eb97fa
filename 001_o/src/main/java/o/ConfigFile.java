/*
 * Creates an empty file named by fileName inside the directory that a DirectoryProvider supplies,
 * and separately reads a list of integers from a shared Store result. The fields are public and
 * are set by the two-argument constructor; the no-argument constructor leaves them null.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

@ReturnsOwnership
public final class ConfigFile {
    public String fileName;

    public DirectoryProvider directoryProvider;

    public ConfigFile() {}

    /**
     * Returns a new empty list for an Empty result and the stored value cast to a list for
     * Success; any other Result subtype ends in NoWhenBranchMatchedException.
     */
    public static List<Integer> loadValues() {
        Result result = Store.instance().getResult();
        if (result instanceof Result.Empty) return new ArrayList<>();
        if (result instanceof Result.Success) {
            Object value = result.value;
            Casts.checkUnchecked(value);
            return (List) value;
        }
        throw new NoWhenBranchMatchedException();
    }

    public ConfigFile(String fileName, DirectoryProvider directoryProvider) {
        this.fileName = fileName;
        this.directoryProvider = directoryProvider;
    }

    /**
     * Returns true only when the file did not exist and was created now; an existing file gives
     * false, and an IOException is reported and also gives false.
     */
    public final boolean createFile() {
        try {
            File newFile = new File(directoryProvider.getDirectory(), fileName);
            return newFile.createNewFile();
        } catch (IOException exception) {
            Diagnostics.report();
            return false;
        }
    }
}
