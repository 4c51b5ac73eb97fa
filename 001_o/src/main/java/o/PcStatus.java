/*
 * Joins two primitive nodes as a double-valued pair. Array creation, slicing, traversal and
 * copying into a boxed array are each routed to double-specific code.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;

/**
 * Pair node over two double nodes. Every operation delegates to NodeHelpers or a
 * BrightnessAdapter (the double node spliterator).
 */
final class PcStatus extends PairNode
{
    PcStatus(final PrimitiveNode first, final PrimitiveNode second) {
        super(first, second);
    }
    
    @Override
    public final Object newArray(final int n) {
        // Produces a primitive double[] of n elements.
        return new double[n];
    }
    
    @Override
    public final PrimitiveNode slice(final long n, final long n2, final ArrayGenerator apduCommand) {
        // The ArrayGenerator argument is unused; only this node and the bounds n and n2 go to
        // truncateDouble.
        return NodeHelpers.truncateDouble(this, n, n2);
    }
    
    @Override
    public final PrimitiveSpliterator primitiveSpliterator() {
        // Each call returns a fresh adapter, so each traversal starts independently.
        return new BrightnessAdapter(this);
    }
    
    @Override
    public final void forEach(final CompatConsumer consumer) {
        NodeHelpers.forEachBoxed(this, consumer);
    }
    
    @Override
    public final ElementSpliterator spliterator() {
        return new BrightnessAdapter(this);
    }
    
    @Override
    public final void copyInto(final Object[] array, final int n) {
        // The array must actually be a Double[]; any other Object[] throws ClassCastException.
        NodeHelpers.copyBoxedInto(this, (Double[])array, n);
    }
}
