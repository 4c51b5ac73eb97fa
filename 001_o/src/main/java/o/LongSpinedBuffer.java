/*
 * Stores primitive longs in long[] chunks managed by PrimitiveSpinedBuffer; this class supplies
 * the array creation, length and element loop that the base class needs. accept appends one value,
 * and the spliterator built by newSpliterator supports iteration, toString and forEach. forEach
 * sends longs straight to a LongAcceptor and treats any other consumer in one of two ways,
 * depending on TripwireLogger.supported.
 */
package o;

import app.CompatConsumer;
import java.util.Arrays;
import java.util.Iterator;

class LongSpinedBuffer extends PrimitiveSpinedBuffer implements LongAcceptor {
    @Override
    protected final void arrayForEach(Object array, int from, int to, Object consumer) {
        long[] longs = (long[]) array;
        LongAcceptor longConsumer = (LongAcceptor) consumer;
        // from is inclusive and to is exclusive; for example, from 2 and to 5 deliver longs[2],
        // longs[3] and longs[4].
        while (from < to) {
            longConsumer.accept(longs[from]);
            from++;
        }
    }

    @Override
    public final Object newArray(int count) {
        return new long[count];
    }

    @Override
    protected final Object[] newArrayArray() {
        // Creates the spine with room for 8 chunk references.
        return new long[8][];
    }

    @Override
    public Iterator iterator() {
        return toIterator(newSpliterator());
    }

    @Override
    protected final int arrayLength(Object array) {
        return ((long[]) array).length;
    }

    LongSpinedBuffer() {
    }

    LongSpinedBuffer(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public void accept(long value) {
        // prepareForAdd must run first so that currentChunk has a free slot at elementIndex;
        // writing before it could run past the chunk's end.
        prepareForAdd();
        long[] longs = (long[]) this.currentChunk;
        int i = this.elementIndex;
        // Post-increment: the value goes into the old index, and elementIndex then points to the
        // next free slot.
        this.elementIndex = i + 1;
        longs[i] = value;
    }

    public LongSpliterator newSpliterator() {
        // The spliterator spans chunk 0, index 0, up to spineIndex and elementIndex as they stand
        // when it is created.
        return new LongBufferSpliterator(this, 0, this.spineIndex, 0, this.elementIndex);
    }

    @Override
    public PrimitiveSpliterator primitiveSpliterator() {
        return newSpliterator();
    }

    @Override
    public String toString() {
        // Every element is copied into one flat array, even when only the first 200 are printed.
        long[] array = (long[]) copyToArray();
        // Buffers with fewer than 200 elements are printed in full. For example, with 250 elements
        // only the first 200 are shown, followed by "...".
        if (array.length < 200) {
            return String.format("%s[length=%d, chunks=%d]%s", new Object[]{getClass().getSimpleName(), Integer.valueOf(array.length), Integer.valueOf(this.spineIndex), Arrays.toString(array)});
        }
        return String.format("%s[length=%d, chunks=%d]%s...", new Object[]{getClass().getSimpleName(), Integer.valueOf(array.length), Integer.valueOf(this.spineIndex), Arrays.toString(Arrays.copyOf(array, 200))});
    }

    public final void forEach(CompatConsumer consumer) {
        // A LongAcceptor receives primitive longs directly. With diagnostics on, any other consumer is
        // reported and then a NullPointerException is thrown.
        if (consumer instanceof LongAcceptor) {
            forEachElement((LongAcceptor) consumer);
        } else if (TripwireLogger.supported) {
            TripwireLogger.logUnsupported(getClass(), "{0} calling SpinedBuffer.OfLong.forEach(Consumer)");
            throw null;
        } else {
            // Without diagnostics, a consumer that is not a LongAcceptor is handed to the
            // spliterator's general forEachRemaining path.
            newSpliterator().forEachRemaining(consumer);
        }
    }
}
