/*
 * Spliterator over int values held in a PrimitiveSpinedBuffer, built on AbstractNodeSpliterator. A
 * split that spans chunk ranges yields a new IntChunkSpliterator over the same buffer, and a split
 * within a single array yields an IntArraySpliterator over that slice. Traversal with a boxed
 * consumer is passed to EmptySpliteratorBase helpers, and acceptElement feeds single ints to an
 * IntSink.
 */
package core;

import app.CompatConsumer;
import app.IntSink;
import o.AbstractNodeSpliterator;
import o.EmptySpliteratorBase;
import o.IntArraySpliterator;
import o.IntSpliterator;
import o.PrimitiveSpinedBuffer;
import o.PrimitiveSpliterator;

public final class IntChunkSpliterator extends AbstractNodeSpliterator implements IntSpliterator {
    private PrimitiveSpinedBuffer source;

    @Override
    protected final PrimitiveSpliterator splitChunks(int i, int i2, int i3, int i4) {
        return new IntChunkSpliterator(this.source, i, i2, i3, i4);
    }

    @Override
    protected final PrimitiveSpliterator splitArray(Object array, int offset, int length) {
        // The slice's end is exclusive, so offset 4 and length 3 cover indices 4 to 6.
        return new IntArraySpliterator((int[]) array, offset, offset + length, 1040);
    }

    public IntChunkSpliterator(PrimitiveSpinedBuffer source, int i, int i2, int i3, int i4) {
        super(source, i, i2, i3, i4);
        this.source = source;
    }

    @Override
    public final void forEachRemaining(CompatConsumer consumer) {
        EmptySpliteratorBase.forEachBoxedInt(this, consumer);
    }

    @Override
    public final boolean tryAdvance(CompatConsumer consumer) {
        return EmptySpliteratorBase.tryAdvanceBoxedInt(this, consumer);
    }

    /**
     * Reads the int at the given index and hands it straight to the consumer; the array must be an
     * int[] and the consumer an IntSink, or the casts throw ClassCastException.
     */
    @Override
    protected final void acceptElement(Object array, int index, Object consumer) {
        ((IntSink) consumer).accept(((int[]) array)[index]);
    }
}
