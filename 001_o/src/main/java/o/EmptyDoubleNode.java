package o;

/**
 * Double node with no elements. Both spliterator views return the empty double source, and every
 * child lookup throws.
 */
final class EmptyDoubleNode extends EmptyNode implements PrimitiveNodes.DoubleNode {
    @Override
    public final PrimitiveSource primitiveSpliterator() {
        return EmptySources.emptyDoubleSource();
    }

    @Override
    public final Object asPrimitiveArray() {
        return DoubleNodeSupport.emptyDoubleArray();
    }

    @Override
    public final void copyInto(Object[] array, int offset) {
        DoubleNodeSupport.copyIntoBoxed(this, (Double[]) array, offset);
    }

    @Override
    public final ElementNode slice(long from, long to, ArrayFactory factory) {
        return DoubleNodeSupport.sliceDouble(this, from, to);
    }

    @Override
    public final PrimitiveNode getPrimitiveChild(int index) {
        // There are no children, so every index is out of range.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final ElementSource spliterator() {
        return EmptySources.emptyDoubleSource();
    }

    @Override
    public final ElementNode getChild(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void forEach(ElementSink sink) {
        DoubleNodeSupport.forEachBoxed(this, sink);
    }
}
