/*
 * Read-only contract giving a level, source and format info, a name, a time in milliseconds,
 * attributes, items, a value and an active flag.
 */
package app;

import java.util.logging.Level;

public interface TimeSource {
    Level getLevel();

    SourceInfo getSourceInfo();

    String getName();

    long getTimeMillis();

    Attributes getAttributes();

    FormatInfo getFormatInfo();

    Object[] getItems();

    Object getValue();

    boolean isActive();
}
