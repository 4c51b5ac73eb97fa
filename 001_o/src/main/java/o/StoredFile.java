package o;

import java.io.File;
import java.util.Map;

/**
 * A crash report kept on disk until it is sent: a Java crash as one file, a native crash as a
 * directory of files. delete() removes it once it is sent.
 */
public interface StoredFile {
    Map<String, String> getMetadata();

    File getFile();

    String getFileName();

    File[] getFiles();

    /** The report's id: the file name without its extension, or the directory name. */
    String getBaseName();

    Kind getKind();

    void delete();

    enum Kind {
        JAVA,
        NATIVE
    }
}
