/*
 * Exposes the part of a source spliterator between lowerBound and limit, counting consumed source
 * elements in position. Elements before lowerBound are pulled and dropped; elements at or past
 * limit are never handed to a consumer.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Comparator;
import java.util.Objects;

final class SliceSpliterator extends SegmentRange implements ElementSpliterator {
    SliceSpliterator(ElementSpliterator source, long j, long j2) {
        // Starts at position 0. The last bound is capped at the smaller of
        // source.estimateSize() and j2, so 50 and 100 give 50.
        super(source, j, j2, 0, Math.min(source.estimateSize(), j2));
    }

    private SliceSpliterator(ElementSpliterator source, long j, long j2, long j3, long j4) {
        super(source, j, j2, j3, j4);
    }

    @Override
    protected final ElementSpliterator split(ElementSpliterator source, long j, long j2, long j3, long j4) {
        return new SliceSpliterator(source, j, j2, j3, j4);
    }

    @Override
    public final void forEachRemaining(CompatConsumer consumer) {
        Objects.requireNonNull(consumer);
        long j = this.lowerBound;
        long j2 = this.limit;
        if (j < j2) {
            long j3 = this.lowerBound;
            long j4 = this.position;
            if (j4 < j2) {
                // The source's own bulk traversal is used only when position is already inside the
                // slice and the source's estimated remainder stays within upperBound; otherwise
                // elements are stepped one by one.
                if (j4 < j3 || j4 + this.source.estimateSize() > this.upperBound) {
                    // skip elements before the slice start, then pass on the rest of the slice
                    while (this.lowerBound > this.position) {
                        this.source.tryAdvance((CompatConsumer) value -> { });
                        this.position++;
                    }
                    while (true) {
                        long j5 = this.position;
                        if (j5 < this.limit) {
                            this.source.tryAdvance(consumer);
                            this.position++;
                        } else {
                            return;
                        }
                    }
                } else {
                    this.source.forEachRemaining(consumer);
                    // The source has been drained, so position is moved straight to the end.
                    this.position = this.limit;
                }
            }
        }
    }

    @Override
    public final Comparator getComparator() {
        // No comparator is ever returned; every call throws.
        throw new IllegalStateException();
    }

    @Override
    public final boolean tryAdvance(CompatConsumer consumer) {
        Objects.requireNonNull(consumer);
        // An empty or fully used slice yields nothing.
        if (this.lowerBound >= this.limit) {
            return false;
        }
        long j2;
        while (true) {
            long j = this.lowerBound;
            j2 = this.position;
            if (j <= j2) {
                break;
            }
            this.source.tryAdvance((CompatConsumer) value -> { });
            this.position++;
        }
        // With lowerBound 10, limit 20 and position 0, the loop above drops 10 elements and the
        // 11th is passed on here; from position 20 on the result is false.
        if (j2 >= this.limit) {
            return false;
        }
        this.position = j2 + 1;
        return this.source.tryAdvance(consumer);
    }

    @Override
    public final long getExactSizeIfKnown() {
        // Returns -1 unless bit 64 of characteristics() is set.
        return (characteristics() & 64) == 0 ? -1 : estimateSize();
    }

    @Override
    public final boolean hasCharacteristics(int i) {
        return (characteristics() & i) == i;
    }

    @Override
    public final ElementSpliterator trySplit() {
        return next();
    }

    @Override
    public final long estimateSize() {
        return remaining();
    }

    @Override
    public final int characteristics() {
        return depth();
    }
}
