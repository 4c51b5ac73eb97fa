/*
 * Drains an iterator into a sink, and a null sink fails before any element is read.
 */
package o;

import java.util.Iterator;
import java.util.Objects;

public final class IteratorHelper<E> {
    public static void addAll(Iterator it, ElementSink sink) {
        Objects.requireNonNull(sink);
        while (it.hasNext()) {
            sink.add(it.next());
        }
    }
}
