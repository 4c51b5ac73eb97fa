package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Collection;

/**
 * A leaf node over the elements of a collection (the bundled stream library's collection node), in
 * the collection's iteration order.
 */
final class CollectionNode implements ElementNode {
    private final Collection elements;

    CollectionNode(Collection elements) {
        this.elements = elements;
    }

    @Override
    public ElementSpliterator spliterator() {
        Object[] array = elements.toArray();
        // SIZED | SUBSIZED: the array's length is known, and so is each part's.
        return new ObjectArraySource(array, 0, array.length, 16448);
    }

    @Override
    public void copyInto(Object[] array, int offset) {
        for (Object element : elements) {
            array[offset++] = element;
        }
    }

    @Override
    public Object[] toArray(ArrayGenerator generator) {
        return elements.toArray((Object[]) generator.newArray(elements.size()));
    }

    @Override
    public long getSizeLong() {
        return elements.size();
    }

    @Override
    public void forEach(CompatConsumer consumer) {
        for (Object element : elements) {
            consumer.accept(element);
        }
    }

    @Override
    public ElementNode getChild(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public ElementNode slice(long from, long to, ArrayGenerator generator) {
        return PipelineSupport.slice(this, from, to, generator);
    }

    @Override
    public String toString() {
        return String.format("CollectionNode[%d][%s]", elements.size(), elements);
    }
}
