/*
 * Walks the slice [index, fence) of a double array, one element at a time, in bulk, or by
 * splitting off halves for parallel work. The only state that changes is index, which tryAdvance,
 * forEachRemaining and trySplitDouble all move forward. fence stays fixed, so estimateSize is
 * always the exact count left. Boxed consumers go through EmptySpliteratorBase helpers, and the
 * Object-typed bridge methods cast to DoubleSink.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Comparator;
import java.util.Objects;

final class DoubleArraySource implements DoubleSpliterator {
    private final double[] array;
    private int index;
    private final int fence;
    private final int characteristics;

    @Override
    public final boolean hasCharacteristics(int flags) {
        // Every requested bit must be present. For example, a mask of 64|4 is true only when both
        // bits are set.
        return (characteristics() & flags) == flags;
    }

    @Override
    public final long getExactSizeIfKnown() {
        // Bit 64 marks the size as known. The constructor always sets it, so in practice this
        // always returns estimateSize().
        return (characteristics() & 64) == 0 ? -1L : estimateSize();
    }

    @Override
    public final Comparator getComparator() {
        // This is null only when bit 4 is set. With any other flags the comparator is undefined
        // and the call throws.
        if ((characteristics() & 4) == 4) {
            return null;
        }
        throw new IllegalStateException();
    }

    public DoubleArraySource(double[] array, int index, int fence, int characteristics) {
        this.array = array;
        this.index = index;
        this.fence = fence;
        // Bits 64 and 16384 are added to whatever the caller passes, so halves made by
        // trySplitDouble carry them too.
        this.characteristics = characteristics | 64 | 16384;
    }

    @Override
    public final long estimateSize() {
        return this.fence - this.index;
    }

    @Override
    public final ElementSpliterator trySplit() {
        return trySplitDouble();
    }

    @Override
    public final void forEachRemaining(CompatConsumer sink) {
        EmptySpliteratorBase.forEachBoxedDouble(this, sink);
    }

    public final boolean tryAdvanceAction(Object action) {
        return tryAdvance((DoubleSink) action);
    }

    @Override
    public final boolean tryAdvance(DoubleSink sink) {
        Objects.requireNonNull(sink);
        int i = this.index;
        // A negative or used-up index gives false without touching the sink.
        if (i < 0 || i >= this.fence) {
            return false;
        }
        double[] values = this.array;
        // index moves before the sink runs, so a sink that throws does not see the same element
        // again.
        this.index = i + 1;
        sink.accept(values[i]);
        return true;
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        return trySplitDouble();
    }

    @Override
    public final DoubleSpliterator trySplitDouble() {
        int start = this.index;
        // The unsigned shift keeps the midpoint right even if fence + start overflows int. For
        // example, index 0 and fence 10 give mid 5: the new source takes [0,5) and this one keeps
        // [5,10).
        int mid = (this.fence + start) >>> 1;
        // With fewer than two elements left, mid equals start and no split is made.
        if (start >= mid) {
            return null;
        }
        double[] values = this.array;
        this.index = mid;
        return new DoubleArraySource(values, start, mid, this.characteristics);
    }

    @Override
    public final int characteristics() {
        return this.characteristics;
    }

    @Override
    public final void forEachRemaining(DoubleSink sink) {
        Objects.requireNonNull(sink);
        double[] values = this.array;
        int length = values.length;
        int end = this.fence;
        // If fence lies past the end of the array, nothing is delivered and index is left
        // unchanged.
        if (length < end) {
            return;
        }
        int position = this.index;
        if (position >= 0) {
            // index jumps to the end before any callback, so the source is used up even if the
            // sink throws partway through.
            this.index = end;
            if (position < end) {
                do {
                    sink.accept(values[position]);
                    position++;
                } while (position < end);
            }
        }
    }

    public final void forEachRemainingAction(Object action) {
        forEachRemaining((DoubleSink) action);
    }

    @Override
    public final boolean tryAdvance(CompatConsumer sink) {
        return EmptySpliteratorBase.tryAdvanceBoxedDouble(this, sink);
    }
}
