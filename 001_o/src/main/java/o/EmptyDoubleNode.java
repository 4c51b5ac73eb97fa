/*
 * Node that holds no doubles. It gives new empty spliterators and a zero-length double[] and
 * returns itself for any slice. It rejects every child index. Boxed copying and forEach go through
 * NodeHelpers.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;

final class EmptyDoubleNode extends EmptyNode implements PrimitiveNode {
    @Override
    public final PrimitiveSpliterator primitiveSpliterator() {
        return new EmptySpliterator();
    }

    @Override
    public final Object asPrimitiveArray() {
        return new double[0];
    }

    @Override
    public final void copyInto(Object[] array, int offset) {
        // The destination must really be a Double[]; any other array type fails the cast with
        // ClassCastException.
        NodeHelpers.copyBoxedInto(this, (Double[]) array, offset);
    }

    @Override
    public final PrimitiveNode slice(long from, long to, ArrayGenerator factory) {
        // Every part of an empty node is empty: the node itself.
        return this;
    }

    @Override
    public final PrimitiveNode getChild(int index) {
        // There are no children, so every index, 0 included, is out of range.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final ElementSpliterator spliterator() {
        return new EmptySpliterator();
    }

    @Override
    public final void forEach(CompatConsumer sink) {
        NodeHelpers.forEachBoxed(this, sink);
    }
}
