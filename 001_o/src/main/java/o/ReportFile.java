/*
 * Stored file wrapping one file on disk, with a metadata map and a fixed JAVA kind; the name
 * helpers and delete all act on that file.
 */
package o;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@ClassMetadata
public final class ReportFile implements StoredFile {
    private File file;
    private File[] files;
    private Map<String, String> metadata;

    public ReportFile() {
    }

    public ReportFile(File file) {
        this((File) file, Collections.emptyMap());
    }

    public ReportFile(File file, Map<String, String> metadata) {
        this.file = file;
        this.files = new File[]{file};
        // The map is copied, so later changes to the caller's map don't reach this object;
        // getMetadata hands out a read-only view.
        this.metadata = new HashMap<>(metadata);
    }

    @Override
    public final Map<String, String> getMetadata() {
        return Collections.unmodifiableMap(this.metadata);
    }

    @Override
    public final File getFile() {
        return this.file;
    }

    @Override
    public final String getFileName() {
        return this.file.getName();
    }

    @Override
    public final File[] getFiles() {
        // The one-element array itself is returned, so callers share it.
        return this.files;
    }

    // File name without its extension.
    @Override
    public final String getBaseName() {
        String name = this.file.getName();
        // For report.txt this gives report, and for a.b.txt it gives a.b; a name with no dot makes
        // lastIndexOf return -1, and substring then throws.
        return name.substring(0, name.lastIndexOf(46));
    }

    @Override
    public final StoredFile.Kind getKind() {
        return StoredFile.Kind.JAVA;
    }

    @Override
    public final void delete() {
        DebugLog.get();
        this.file.getPath();
        this.file.delete();
    }
}
