/*
 * Stands for a long-valued stream node with no elements: every accessor answers with an empty
 * array, an empty spliterator or the node itself.
 */
package agent;

import app.CompatConsumer;
import app.ElementSpliterator;
import o.ArrayGenerator;
import o.EmptyNode;
import o.LongArraySpliterator;
import o.NodeHelpers;
import o.PrimitiveNode;
import o.PrimitiveSpliterator;

final class EmptyLongNode extends EmptyNode implements PrimitiveNode {
    private static final long[] EMPTY_ARRAY = new long[0];

    @Override
    public final void copyInto(Object[] array, int offset) {
        // The cast requires a Long[] target; any other array type throws ClassCastException.
        NodeHelpers.copyBoxedInto(this, (Long[]) array, offset);
    }

    @Override
    public final PrimitiveNode getChild(int i) {
        // Any index is out of range since the node has no children.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final PrimitiveNode slice(long from, long to, ArrayGenerator generator) {
        // Every part of an empty node is empty: the node itself.
        return this;
    }

    @Override
    public final void forEach(CompatConsumer action) {
        NodeHelpers.forEachBoxed(this, action);
    }

    @Override
    public final ElementSpliterator spliterator() {
        return primitiveSpliterator();
    }

    @Override
    public final PrimitiveSpliterator primitiveSpliterator() {
        // Covers the range 0 to 0, so it yields no elements; a new array is made per call.
        return new LongArraySpliterator(new long[0], 0, 0, 16448);
    }

    @Override
    public final Object asPrimitiveArray() {
        // The same zero-length array goes to every caller.
        return EMPTY_ARRAY;
    }
}
