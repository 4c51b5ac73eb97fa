/*
 * Lets an int chunked buffer act both as the builder that receives a stream of ints and as the
 * finished leaf node. begin clears and presizes the buffer, then accept(int) and the boxed
 * accept(Object) append values. build returns the same object, so nothing is copied until a caller
 * asks for an array, a boxed copy or a partial slice. As a leaf it reports no children.
 */
package o;

import app.ElementSpliterator;
import app.IntChunkedBuffer;
import app.IntSink;
import java.util.Arrays;

final class IntBufferNodeBuilder extends IntChunkedBuffer implements PrimitiveNode, NodeBuilder {
    @Override
    public final Object asPrimitiveArray() {
        return (int[])super.copyToArray();
    }

    @Override
    public final ElementSpliterator spliterator() {
        return super.primitiveSpliterator();
    }

    @Override
    public final PrimitiveSpliterator primitiveSpliterator() {
        return super.primitiveSpliterator();
    }

    @Override
    public final IntSpliterator createSpliterator() {
        return super.createSpliterator();
    }

    /**
     * Returning false means a sender that checks this flag, such as SortingListSink, never stops
     * early because of this builder.
     */
    @Override
    public final boolean markFlag() {
        return false;
    }

    @Override
    public final void end() {}

    @Override
    public final int getChildCount() {
        return 0;
    }

    @Override
    public final void begin(long size) {
        // The reset runs before ensureCapacity so that a reused builder drops its earlier elements
        // before space is reserved for size new ones.
        reset();
        ensureCapacity(size);
    }

    @Override
    public final void accept(double value) {
        NodeBuilder.super.accept(value);
        throw null;
    }

    @Override
    public final void copyInto(Object[] array, int offset) {
        // The target must be an Integer[]; any other array type makes the cast throw
        // ClassCastException.
        NodeHelpers.copyBoxedInto(this, (Integer[])array, offset);
    }

    @Override
    public final void copyInto(Object array, int offset) {
        super.copyInto((int[])array, offset);
    }

    @Override
    public final PrimitiveNode build() {
        return this;
    }

    @Override
    public final void accept(long value) {
        NodeBuilder.super.accept(value);
        throw null;
    }

    @Override
    public final void forEach(Object action) {
        super.forEachElement((IntSink)action);
    }

    @Override
    public final void accept(int value) {
        super.accept(value);
    }

    @Override
    public final void accept(Object value) {
        // A null value throws NullPointerException on unboxing, and a non-Integer value throws
        // ClassCastException.
        accept(((Integer)value).intValue());
    }

    @Override
    public final PrimitiveNode getChild(int index) {
        // There are no children, matching getChildCount of 0, so every index is out of bounds.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final PrimitiveNode slice(long from, long to, ArrayGenerator factory) {
        // The full range returns this without copying. Any other range copies the whole buffer and
        // then the subrange: for example, slice(2, 5) on 10 elements gives a new IntArrayNode of 3
        // ints.
        return (from == 0 && to == count()) ? this : new IntArrayNode(Arrays.copyOfRange((int[]) copyToArray(), (int) from, (int) to));
    }

    @Override
    public final Object[] toArray(ArrayGenerator factory) {
        return NodeHelpers.toBoxedArray(this, factory);
    }
}
