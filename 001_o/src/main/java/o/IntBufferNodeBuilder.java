package o;

import java.util.Objects;

/**
 * Growable int buffer that is both the builder and the finished node. build() and buildNode()
 * return this, so it has no separate node copy.
 */
final class IntBufferNodeBuilder extends IntChunkBuffer implements PrimitiveNode.OfInt, IntNodeBuilder {
    @Override
    public final Object toPrimitiveArray() {
        return (int[])super.toPrimitiveArray();
    }

    @Override
    public final IntAction andThen(IntAction action) {
        Objects.requireNonNull(action);
        return new ChainedIntAction(this, action, 2);
    }

    /**
     * All three splitter views return the same primitive splitter from the buffer.
     */
    @Override
    public final Splitter splitter() {
        return super.primitiveSplitter();
    }

    @Override
    public final PrimitiveSplitter primitiveSplitter() {
        return super.primitiveSplitter();
    }

    @Override
    public final IntSplitter intSplitter() {
        return super.primitiveSplitter();
    }

    /**
     * Never asks for cancellation, so upstream pushes every element into the buffer.
     */
    @Override
    public final boolean cancellationRequested() {
        return false;
    }

    @Override
    public final void end() {}

    /**
     * Leaf node with no children, so childAt and primitiveChildAt reject every index.
     */
    @Override
    public final int childCount() {
        return 0;
    }

    @Override
    public final void begin(long size) {
        // Drops earlier contents before reserving room for the announced size.
        clear();
        ensureCapacity(size);
    }

    @Override
    public final StreamNode childAt(int index) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Only int input is accepted. If the helper returns, throw null raises NullPointerException,
     * so the method never completes normally.
     */
    @Override
    public final void acceptDouble(double value) {
        IntNodeSupport.failDoubleInput();
        throw null;
    }

    @Override
    public final void copyBoxedInto(Object[] array, int offset) {
        IntNodeSupport.copyBoxed(this, (Integer[])array, offset);
    }

    @Override
    public final void copyInto(Object array, int offset) {
        super.copyIntsInto((int[])array, offset);
    }

    @Override
    public final PrimitiveNode.OfInt build() {
        return this;
    }

    @Override
    public final void acceptLong(long value) {
        IntNodeSupport.failLongInput();
        throw null;
    }

    @Override
    public final StreamNode buildNode() {
        return this;
    }

    @Override
    public final void forEachElement(Object action) {
        super.forEachInt((IntVisitor)action);
    }

    @Override
    public final void acceptInt(int value) {
        super.acceptInt(value);
    }

    @Override
    public final void accept(Object value) {
        IntNodeSupport.acceptBoxed(this, (Integer)value);
    }

    @Override
    public final PrimitiveNodeChild primitiveChildAt(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final StreamNode truncate(long from, long to, ArrayFactory factory) {
        return IntNodeSupport.truncate(this, from, to);
    }

    @Override
    public final Object[] toArray(ArrayFactory factory) {
        return IntNodeSupport.toBoxedArray(this, factory);
    }
}
