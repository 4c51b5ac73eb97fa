/*
 * Contract for writing one value to a SerialWriter, which may throw IOException.
 */
package o;

import java.io.IOException;
import java.lang.reflect.Type;

public interface TypeWriter {
    void write(SerialWriter writer, Object value, Object key, Type type, int flags) throws IOException;
}
