package o;

import java.util.Comparator;
import java.util.Objects;
import java.util.Spliterator;

/**
 * Yields fence - index longs, each from nextLong(seed, gamma) on the calling thread's LocalRandom;
 * splits share seed and gamma.
 */
final class LongRangeSpliterator implements LongSpliterator {
    private long gamma;
    private long index;
    private long seed;
    private long fence;

    LongRangeSpliterator(long follow, long bound, long firstSeed, long g) {
        this.index = follow;
        this.fence = bound;
        this.seed = firstSeed;
        this.gamma = g;
    }

    private LongRangeSpliterator split() {
        // The unsigned shift keeps the midpoint right even if index + fence overflows. E.g. index
        // 0, fence 10: m is 5, the new spliterator takes 0..5 and this one keeps 5..10. Null when
        // fewer than two remain.
        long i = this.index, m = (i + this.fence) >>> 1;
        return (m <= i) ? null : new LongRangeSpliterator(i, this.index = m, this.seed, this.gamma);
    }

    @Override
    public final long estimateSize() {
        return this.fence - this.index;
    }

    @Override
    public final BaseSpliterator trySplit() {
        return this.split();
    }

    @Override
    public final int characteristics() {
        return Spliterator.SIZED | Spliterator.SUBSIZED | Spliterator.NONNULL | Spliterator.IMMUTABLE;
    }

    @Override
    public final Comparator getComparator() {
        // Not SORTED, so there is no comparator to return.
        throw new IllegalStateException();
    }

    @Override
    public final long getExactSizeIfKnown() {
        return (characteristics() & Spliterator.SIZED) == 0 ? -1L : estimateSize();
    }

    @Override
    public final boolean hasCharacteristics(int i) {
        return (characteristics() & i) == i;
    }

    @Override
    public final void forEachRemainingBoxed(ElementConsumer consumer) {
        LongSpliteratorSupport.forEachRemainingBoxed(this, consumer);
    }

    @Override
    public final boolean tryAdvancePrimitive(Object consumer) {
        return this.tryAdvance((LongValueConsumer) consumer);
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        return this.split();
    }

    @Override
    public final void forEachRemaining(LongValueConsumer ints) {
        Objects.requireNonNull(ints);
        long i = this.index, f = this.fence;
        if (i < f) {
            // Index jumps to fence before any element is delivered, so a throwing consumer leaves
            // nothing remaining.
            this.index = f;
            long s = this.seed, g = this.gamma;
            // Looked up once and reused for the whole loop.
            LocalRandom rng = LocalRandom.current();
            do {
                ints.accept(rng.nextLong(s, g));
            } while (++i < f);
        }
    }

    @Override
    public final LongSpliterator trySplitLong() {
        return this.split();
    }

    @Override
    public final void forEachRemainingPrimitive(Object consumer) {
        this.forEachRemaining((LongValueConsumer) consumer);
    }

    @Override
    public final boolean tryAdvance(LongValueConsumer ints) {
        Objects.requireNonNull(ints);
        long i = this.index;
        if (i < this.fence) {
            ints.accept(LocalRandom.current().nextLong(this.seed, this.gamma));
            this.index = i + 1;
            return true;
        }
        return false;
    }

    @Override
    public final boolean tryAdvanceBoxed(ElementConsumer consumer) {
        return LongSpliteratorSupport.tryAdvanceBoxed(this, consumer);
    }
}
