/*
 * A list that also exposes raw elements, byte appends and an unmodifiable view.
 */
package o;

import java.util.List;

public interface RawElementList extends List {
    Object getRaw(int i);

    RawElementList getUnmodifiableView();

    void addBytes(ByteSequence bytes);

    List<?> getUnderlyingElements();
}
