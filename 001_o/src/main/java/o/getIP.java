/*
 * Represents an empty node of ints: it has no elements and no children, so its primitive array has
 * length zero, slicing returns the node itself and child access always throws. Boxed copying and
 * traversal are delegated to NodeHelpers, and its spliterator covers an empty int array.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;

final class getIP extends EmptyNode implements PrimitiveNode {

    @Override
    public final ElementSpliterator spliterator() {
        return primitiveSpliterator();
    }

    @Override
    public final Object asPrimitiveArray() {
        return new int[0];
    }

    @Override
    public final void copyInto(Object[] objArr, int i) {
        // The destination must be an Integer array, since any other array type throws
        // ClassCastException before NodeHelpers runs.
        NodeHelpers.copyBoxedInto(this, (Integer[]) objArr, i);
    }

    @Override
    public final PrimitiveNode slice(long j, long j2, ArrayGenerator generator) {
        // Every part of an empty node is empty: the node itself.
        return this;
    }

    @Override
    public final PrimitiveNode getChild(int i) {
        // No index is valid because the node has no children.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final PrimitiveSpliterator primitiveSpliterator() {
        return new IntArraySpliterator(new int[0], 0, 0, 16448);
    }

    @Override
    public final void forEach(CompatConsumer action) {
        NodeHelpers.forEachBoxed(this, action);
    }
}
