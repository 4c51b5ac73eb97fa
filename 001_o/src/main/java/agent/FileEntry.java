package agent;

import java.io.File;
import java.util.Map;

@o.ClassMetadata
public final class FileEntry implements StorageEntry {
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
    public final String getSource() {
        return null;
    }

    @Override
    public final File[] listFiles() {
        return this.file.listFiles();
    }

    @Override
    public final String getName() {
        return this.file.getName();
    }

    @Override
    public final StorageEntry.Type getType() {
        return StorageEntry.Type.NATIVE;
    }

    @Override
    public final void delete() {
        for (File file : this.file.listFiles()) {
            DebugLog.instance();
            file.getPath();
            file.delete();
        }
        DebugLog.instance();
        this.file.delete();
    }
}
