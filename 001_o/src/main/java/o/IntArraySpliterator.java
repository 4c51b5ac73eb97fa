package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import app.IntSink;
import java.util.Comparator;
import java.util.Objects;

/**
 * Walks and splits the ints of an array from index up to, but not including, fence (the stream
 * library's int array spliterator, the int kind of {@link DoubleArraySource}).
 */
public final class IntArraySpliterator implements IntSpliterator {
    private final int[] array;
    private int index;
    private final int fence;
    private final int characteristics;

    @Override
    public final boolean hasCharacteristics(int flags) {
        return (characteristics() & flags) == flags;
    }

    @Override
    public final long getExactSizeIfKnown() {
        return (characteristics() & 64) == 0 ? -1L : estimateSize();
    }

    @Override
    public final Comparator getComparator() {
        if ((characteristics() & 4) == 4) {
            return null;
        }
        throw new IllegalStateException();
    }

    public IntArraySpliterator(int[] array, int index, int fence, int characteristics) {
        this.array = array;
        this.index = index;
        this.fence = fence;
        this.characteristics = characteristics | 64 | 16384;
    }

    @Override
    public final long estimateSize() {
        return this.fence - this.index;
    }

    @Override
    public final ElementSpliterator trySplit() {
        return trySplitInt();
    }

    @Override
    public final void forEachRemaining(CompatConsumer sink) {
        EmptySpliteratorBase.forEachBoxedInt(this, sink);
    }

    @Override
    public final boolean tryAdvance(IntSink sink) {
        Objects.requireNonNull(sink);
        int i = this.index;
        if (i < 0 || i >= this.fence) {
            return false;
        }
        int[] values = this.array;
        this.index = i + 1;
        sink.accept(values[i]);
        return true;
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        return trySplitInt();
    }

    @Override
    public final IntSpliterator trySplitInt() {
        int start = this.index;
        int mid = (this.fence + start) >>> 1;
        if (start >= mid) {
            return null;
        }
        int[] values = this.array;
        this.index = mid;
        return new IntArraySpliterator(values, start, mid, this.characteristics);
    }

    @Override
    public final int characteristics() {
        return this.characteristics;
    }

    @Override
    public final void forEachRemaining(IntSink sink) {
        Objects.requireNonNull(sink);
        int[] values = this.array;
        int length = values.length;
        int end = this.fence;
        if (length < end) {
            return;
        }
        int position = this.index;
        if (position >= 0) {
            this.index = end;
            if (position < end) {
                do {
                    sink.accept(values[position]);
                    position++;
                } while (position < end);
            }
        }
    }

    @Override
    public final boolean tryAdvance(CompatConsumer sink) {
        return EmptySpliteratorBase.tryAdvanceBoxedInt(this, sink);
    }
}
