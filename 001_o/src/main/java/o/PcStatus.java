package o;

/**
 * Pair node over two double nodes. Every operation delegates to DoubleNodes or a
 * DoubleNodeTraverser.
 */
final class PcStatus extends PairNode implements Node.DoubleNode
{
    PcStatus(final Node.DoubleNode first, final Node.DoubleNode second) {
        super(first, second);
    }
    
    @Override
    public final Object newArray(final int n) {
        return new double[n];
    }
    
    @Override
    public final PrimitiveNode slice(final long n, final long n2, final APDUCommand apduCommand) {
        return DoubleNodes.slice(this, n, n2);
    }
    
    @Override
    public final PrimitiveTraverser primitiveTraverser() {
        return new DoubleNodeTraverser(this);
    }
    
    @Override
    public final void forEach(final ElementConsumer consumer) {
        DoubleNodes.forEach(this, consumer);
    }
    
    @Override
    public final Traverser traverser() {
        return new DoubleNodeTraverser(this);
    }
    
    @Override
    public final void copyInto(final Object[] array, final int n) {
        // The array must really be a Double[], or the cast throws ClassCastException.
        DoubleNodes.copyInto(this, (Double[])array, n);
    }
}
