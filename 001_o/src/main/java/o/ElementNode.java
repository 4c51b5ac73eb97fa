package o;

import app.CompatConsumer;
import app.ElementSpliterator;

/**
 * Contract for a sized node of elements with numbered children, which can be iterated, split,
 * copied into arrays or sliced by a long range.
 */
interface ElementNode {
    void copyInto(Object[] array, int offset);

    void forEach(CompatConsumer consumer);

    ElementNode getChild(int index);

    long getSizeLong();

    ElementSpliterator spliterator();

    ElementNode slice(long from, long to, ArrayGenerator factory);

    Object[] toArray(ArrayGenerator factory);

    int getChildCount();
}
