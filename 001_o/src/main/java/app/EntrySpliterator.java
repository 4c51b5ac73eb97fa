/*
 * Walks the bucket range baseIndex to baseLimit of an EntryNode table through the inherited
 * advance(). It passes each node's value to the consumer when distinct is non-zero, or each node's
 * key when distinct is zero. trySplit hands the upper half of the range to a new spliterator and
 * halves the size estimate for both. The mode also picks the characteristic bits.
 */
package app;

import java.util.Comparator;
import java.util.Objects;

final class EntrySpliterator extends TableTraverser implements ElementSpliterator {
    private long estimatedSize;
    private int distinct;
    
    public EntrySpliterator(EntryNode[] table, int size, int index, int limit, long estimatedSize, int distinct) {
        super(table, size, index, limit);
        this.distinct = distinct;
        this.estimatedSize = estimatedSize;
    }

    public final ElementSpliterator trySplit() {
        int index = this.baseIndex;
        int limit = this.baseLimit;
        // For example, index 0 and limit 16 give mid 8. This spliterator keeps buckets 0 to 8 and
        // the new one takes 8 to 16. A range of one bucket, such as 5 to 6, gives mid 5 and cannot
        // split.
        int mid = (index + limit) >>> 1;
        if (mid <= index) {
            return null;
        } else {
            EntryNode[] table = this.table;
            int size = this.baseSize;
            this.baseLimit = mid;
            // Halves this estimate in place, say 100 to 50, and gives the same 50 to the new half.
            // The mode is passed on as 1 or 0.
            return new EntrySpliterator(table, size, mid, limit, this.estimatedSize >>>= 1, this.distinct != 0 ? 1 : 0);
        }
    }
    public final long estimateSize() {
        return this.distinct != 0 ? this.estimatedSize : this.estimatedSize;
    }
    public final boolean tryAdvance(CompatConsumer discoveringListener) {
        Objects.requireNonNull(discoveringListener);
        if (this.distinct != 0) {
            EntryNode node = advance();
            if (node != null) {
                discoveringListener.accept(node.value);
                return true;
            }
        } else {
            EntryNode node2 = advance();
            if (node2 != null) {
                discoveringListener.accept(node2.key);
                return true;
            }
        }
        return false;
    }
    public final void forEachRemaining(CompatConsumer discoveringListener) {
        Objects.requireNonNull(discoveringListener);
        EntryNode node;
        if (this.distinct != 0) {
            while ((node = advance()) != null) {
                discoveringListener.accept(node.value);
            }
        } else {
            do {
                EntryNode node2 = advance();
                if (node2 == null) {
                    return;
                }
                discoveringListener.accept(node2.key);
            } while (true);
        }
    }
    public final long getExactSizeIfKnown() {
        // 64 is the SIZED bit, which neither 4352 nor 4353 contains, so this always returns -1.
        return (this.distinct != 0) ? ((characteristics() & 64) != 0 ? estimateSize() : -1) : ((characteristics() & 64) != 0 ? estimateSize() : -1);
    }
    public final boolean hasCharacteristics(int i) {
        return (this.distinct != 0) ? (characteristics() & i) == i : (characteristics() & i) == i;
    }
    /**
     * Only key mode (distinct zero) gets the extra DISTINCT bit; value mode does not.
     */
    public final int characteristics() {
        // 4352 = CONCURRENT | NONNULL; 4353 adds DISTINCT
        return (this.distinct != 0) ? 4352 : 4353;
    }
    /**
     * Neither mode reports SORTED, so there is never a comparator to return.
     */
    public final Comparator getComparator() {
        if (this.distinct != 0) {
            throw new IllegalStateException();
        } else {
            throw new IllegalStateException();
        }
    }
}
