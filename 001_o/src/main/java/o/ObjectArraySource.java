/*
 * Walks the slice [index, fence) of an Object array, one element at a time, in bulk, or by
 * splitting off the front half. Only index changes, and each traversal or split moves it forward,
 * so estimateSize is always fence minus index. The constructor adds bits 64 and 16384 to the given
 * flags, and split-off halves keep the same flags.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Comparator;
import java.util.Objects;

final class ObjectArraySource implements ElementSpliterator {
    private final Object[] array;
    private int index;
    private final int fence;
    private final int characteristics;

    @Override
    public final boolean hasCharacteristics(int flags) {
        return (characteristics() & flags) == flags;
    }

    @Override
    public final long getExactSizeIfKnown() {
        // 65535 acts as a marker for "bit 64 missing", which leads to -1. Since the constructor
        // always sets 64, the exact size is always returned.
        char c = (characteristics() & 64) == 0 ? (char) 65535 : (char) 0;
        return c == 65535 ? -1L : estimateSize();
    }

    @Override
    public final Comparator getComparator() {
        // Only a source flagged with bit 4 answers with a null comparator; with any other flags
        // the call throws.
        if ((characteristics() & 4) == 4) {
            return null;
        }
        throw new IllegalStateException();
    }

    public ObjectArraySource(Object[] array, int index, int fence, int characteristics) {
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
        int start = this.index;
        // Unsigned shift gives the midpoint even if the sum overflows. For example, [4,9) gives
        // mid 6, returns [4,6) and keeps [6,9). A range of one element gives mid equal to start,
        // and no split is made.
        int mid = (this.fence + start) >>> 1;
        if (start >= mid) {
            return null;
        }
        Object[] values = this.array;
        this.index = mid;
        return new ObjectArraySource(values, start, mid, this.characteristics);
    }

    @Override
    public final void forEachRemaining(CompatConsumer sink) {
        Objects.requireNonNull(sink);
        Object[] values = this.array;
        int length = values.length;
        int end = this.fence;
        // A fence past the array's end makes this return with nothing sent and index unchanged.
        if (length < end) {
            return;
        }
        int position = this.index;
        if (position >= 0) {
            // The source is marked used up before any callback, so a throwing consumer does not
            // cause elements to be delivered again.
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
    public final int characteristics() {
        return this.characteristics;
    }

    @Override
    public final boolean tryAdvance(CompatConsumer sink) {
        Objects.requireNonNull(sink);
        int i = this.index;
        if (i < 0 || i >= this.fence) {
            return false;
        }
        Object[] values = this.array;
        // index moves before accept, so each element is handed out at most once.
        this.index = i + 1;
        sink.accept(values[i]);
        return true;
    }
}
