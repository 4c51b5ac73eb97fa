/*
 * Stores a growing run of int values in a chain of int arrays managed by PrimitiveSpinedBuffer,
 * adding each value through accept. The typed hooks here let the shared parent logic handle int
 * chunks: array and spine creation, chunk length and per-range iteration. Reading back goes
 * through createSpliterator for iteration and forEach, or through copyToArray for toString.
 */
package app;

import core.IntChunkSpliterator;
import o.IntSpliterator;
import o.PrimitiveSpinedBuffer;
import o.PrimitiveSpliterator;
import o.TripwireLogger;

import java.util.Arrays;
import java.util.Iterator;

public class IntChunkedBuffer extends PrimitiveSpinedBuffer implements IntSink {
    @Override
    public PrimitiveSpliterator primitiveSpliterator() {
        return createSpliterator();
    }

    /**
     * prepareForAdd runs before the write so currentChunk has a free slot at elementIndex.
     */
    @Override
    public void accept(int value) {
        prepareForAdd();
        ((int[]) currentChunk)[elementIndex] = value;
        elementIndex = elementIndex + 1;
    }

    @Override
    public Iterator iterator() {
        return toIterator(createSpliterator());
    }

    public final void forEach(CompatConsumer consumer) {
        // An int consumer takes the unboxed path. When TripwireLogger is supported, any other consumer
        // trips it, and throw null raises a NullPointerException.
        if (consumer instanceof IntSink) {
            forEachElement((IntSink) consumer);
        } else if (TripwireLogger.supported) {
            TripwireLogger.logUnsupported(getClass(), "{0} calling SpinedBuffer.OfInt.forEach(Consumer)");
            throw null;
        } else {
            createSpliterator().forEachRemaining(consumer);
        }
    }

    @Override
    protected final void arrayForEach(Object array, int from, int to, Object target) {
        // Visits indices from up to but not including to, passing each int to the consumer without
        // boxing.
        int[] values = (int[]) array;
        IntSink consumer = (IntSink) target;
        while (from < to) {
            consumer.accept(values[from]);
            from++;
        }
    }

    @Override
    protected final int arrayLength(Object array) {
        return ((int[]) array).length;
    }

    @Override
    protected final Object[] newArrayArray() {
        // The spine of chunk references starts with room for 8 chunks.
        return new int[8][];
    }

    @Override
    public final Object newArray(int size) {
        return new int[size];
    }

    @Override
    public String toString() {
        // The whole content is copied before formatting, so the cost grows with the size even when
        // only part of it is printed.
        int[] values = (int[]) copyToArray();
        // Fewer than 200 values print in full. At 200 or more, only the first 200 print and "..."
        // follows, so exactly 200 values print all 200 plus the dots.
        if (values.length < 200) {
            return String.format("%s[length=%d, chunks=%d]%s", new Object[]{getClass().getSimpleName(), Integer.valueOf(values.length), Integer.valueOf(spineIndex), Arrays.toString(values)});
        }
        int[] head = Arrays.copyOf(values, 200);
        return String.format("%s[length=%d, chunks=%d]%s...", new Object[]{getClass().getSimpleName(), Integer.valueOf(values.length), Integer.valueOf(spineIndex), Arrays.toString(head)});
    }

    IntChunkedBuffer(int initialCapacity) {
        super(initialCapacity);
    }

    public IntChunkedBuffer() {
    }

    public IntSpliterator createSpliterator() {
        // Covers chunks 0 through spineIndex, with only elementIndex values taken from the last
        // chunk.
        return new IntChunkSpliterator(this, 0, spineIndex, 0, elementIndex);
    }
}
