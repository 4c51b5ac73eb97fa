/*
 * Converts objects to text, either streamed to a Writer or returned as a String.
 */
package o;

import java.io.IOException;
import java.io.Writer;

public interface Serializer {
    void writeTo(Object obj, Writer writer) throws IOException;

    String toText(Object obj);
}
