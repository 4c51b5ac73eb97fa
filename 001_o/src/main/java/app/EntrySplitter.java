/*
 * Walks a table of EntryNode entries, with TableTraverser supplying advance() and the index
 * fields. Each node reached is handed to the consumer as a new deleteCACertificate built from its
 * key, its value and the shared info. trySplit halves the index range and the size estimate
 * together, so each side then reports half of the earlier estimate.
 */
package app;

import java.util.Comparator;
import java.util.Objects;
import o.CACertificateInfo;
import o.deleteCACertificate;

final class EntrySplitter extends TableTraverser implements ElementSpliterator
{
    private CACertificateInfo info;
    /**
     * Size estimate, not an exact count; it is halved on every successful split.
     */
    private long bits;
    
    @Override
    public final Comparator getComparator() {
        throw new IllegalStateException();
    }
    
    @Override
    public final long getExactSizeIfKnown() {
        // characteristics() returns 4353, whose 0x40 bit is clear, so this always yields -1.
        return ((this.characteristics() & 0x40) == 0x0) ? -1L : this.estimateSize();
    }
    
    @Override
    public final boolean hasCharacteristics(final int n) {
        return (this.characteristics() & n) == n;
    }
    
    EntrySplitter(final EntryNode[] array, final int n, final int n2, final int n3, final long n4, final CACertificateInfo map) {
        super(array, n, n2, n3);
        this.info = map;
        this.bits = n4;
    }
    
    @Override
    public final long estimateSize() {
        return this.bits;
    }
    
    @Override
    public final ElementSpliterator trySplit() {
        final int index = this.baseIndex;
        final int limit = this.baseLimit;
        // Precedence makes this (index + limit) >>> 1. For example, index 0 with limit 16 gives 8,
        // while index 7 with limit 8 gives 7, which is not above index, so no split happens.
        final int n = index + limit >>> 1;
        // This splitter keeps the lower half, the new one takes the upper half
        return (n > index) ? new EntrySplitter(this.table, this.baseSize, this.baseLimit = n, limit, this.bits >>>= 1, this.info) : null;
    }
    
    @Override
    public final void forEachRemaining(final CompatConsumer list) {
        Objects.requireNonNull(list);
        while (true) {
            final EntryNode node = this.advance();
            if (node == null) {
                break;
            }
            list.accept(new deleteCACertificate(node.key, node.value, this.info));
        }
    }
    
    @Override
    public final int characteristics() {
        return 4353;
    }
    
    @Override
    public final boolean tryAdvance(final CompatConsumer list) {
        Objects.requireNonNull(list);
        final EntryNode node = this.advance();
        if (node == null) {
            return false;
        }
        list.accept(new deleteCACertificate(node.key, node.value, this.info));
        return true;
    }
}
