/*
 * Wraps a directory on disk as a native stored file. It reports the directory's own name as the
 * base name, lists its direct children, and deletes it by removing each child first and then the
 * directory itself.
 */
package agent;

import java.io.File;
import java.util.Map;

@o.ClassMetadata
public final class FileEntry implements o.StoredFile {
    private File file;

    public FileEntry() {
    }

    public FileEntry(File file) {
        this.file = file;
    }

    @Override
    public final File getFile() {
        return null;
    }

    @Override
    public final Map<String, String> getMetadata() {
        return null;
    }

    @Override
    public final String getFileName() {
        return null;
    }

    @Override
    public final File[] getFiles() {
        return this.file.listFiles();
    }

    @Override
    public final String getBaseName() {
        return this.file.getName();
    }

    @Override
    public final o.StoredFile.Kind getKind() {
        return o.StoredFile.Kind.NATIVE;
    }

    @Override
    public final void delete() {
        // Children go first because File.delete fails on a non-empty directory. Only one level is
        // removed, so a nested subdirectory is deleted only if it is already empty.
        for (File file : this.file.listFiles()) {
            o.DebugLog.get();
            file.getPath();
            file.delete();
        }
        o.DebugLog.get();
        this.file.delete();
    }
}
