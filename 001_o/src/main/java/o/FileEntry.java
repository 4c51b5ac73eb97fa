/*
 * Describes an entry by its name and the File it points to.
 */
package o;

import java.io.File;

public interface FileEntry {

    String getName();

    File getFile();
}
