/*
 * A single method that writes text into any Appendable and may throw IOException.
 */
package app;

import java.io.IOException;

public interface TextWritable {
    public void writeTo(Appendable appendable) throws IOException;
}
