package agent;

/**
 * Long node with no elements and no children, so any child index throws.
 */
final class EmptyLongNode extends EmptyNode implements NodeTypes.OfLong {
    @Override
    public final void copyInto(Object[] array, int offset) {
        // The target array must be a Long[]; any other array type throws ClassCastException.
        LongNodeSupport.copyInto(this, (Long[]) array, offset);
    }

    @Override
    public final PrimitiveNode getPrimitiveChild(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final PrimitiveNode truncate(long from, long to, ArrayFactory generator) {
        return LongNodeSupport.truncate(this, from, to);
    }

    @Override
    public final void forEach(LongAction action) {
        LongNodeSupport.forEach(this, action);
    }

    @Override
    public final BaseNode getChild(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final NodeSpliterator spliterator() {
        return EmptySpliterators.emptyLong();
    }

    @Override
    public final PrimitiveSpliterator primitiveSpliterator() {
        return EmptySpliterators.emptyLong();
    }

    @Override
    public final Object asPrimitiveArray() {
        // The same shared empty array is returned on every call.
        return LongNodeSupport.EMPTY_ARRAY;
    }
}
