/*
 * Spliterator that yields fence minus index long values, each a fresh result of
 * LocalRandom.current().nextLong with the fixed seed and gamma pair, so the values do not depend
 * on their position. It reports an exact known size and splits by halving its index range, and
 * both halves keep the same seed and gamma.
 */
package o;

import java.util.Comparator;
import java.util.Objects;
import java.util.Spliterator;
import app.CompatConsumer;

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
        // The unsigned shift gives the midpoint even when index plus fence overflows, as long as
        // both bounds are non-negative. For example, with index 0 and fence 10 the new spliterator
        // takes 0 to 5 and this one keeps 5 to 10; with one element left, m equals index and null
        // is returned.
        long i = this.index, m = (i + this.fence) >>> 1;
        return (m <= i) ? null : new LongRangeSpliterator(i, this.index = m, this.seed, this.gamma);
    }

    @Override
    public final long estimateSize() {
        return this.fence - this.index;
    }

    @Override
    public final LongSpliterator trySplit() {
        return this.split();
    }

    @Override
    public final int characteristics() {
        return Spliterator.SIZED | Spliterator.SUBSIZED | Spliterator.NONNULL | Spliterator.IMMUTABLE;
    }

    /**
     * SORTED is not reported, so there is no comparator to return.
     */
    @Override
    public final Comparator getComparator() {
        throw new IllegalStateException();
    }

    @Override
    public final long getExactSizeIfKnown() {
        // SIZED is always reported, so this always returns estimateSize.
        return (characteristics() & Spliterator.SIZED) == 0 ? -1L : estimateSize();
    }

    @Override
    public final boolean hasCharacteristics(int i) {
        return (characteristics() & i) == i;
    }

    @Override
    public final void forEachRemaining(CompatConsumer consumer) {
        SpliteratorHelper.forEachRemaining(this, consumer);
    }

    public final boolean tryAdvancePrimitive(Object consumer) {
        return this.tryAdvance((LongAcceptor) consumer);
    }

    public final LongSpliterator trySplitPrimitive() {
        return this.split();
    }

    @Override
    public final void forEachRemaining(LongAcceptor ints) {
        Objects.requireNonNull(ints);
        long i = this.index, f = this.fence;
        if (i < f) {
            // The index moves to the fence before the loop, so later calls find nothing left, and
            // the loop counts with the local copy.
            this.index = f;
            long s = this.seed, g = this.gamma;
            LocalRandom rng = LocalRandom.current();
            do {
                ints.accept(rng.nextLong(s, g));
            } while (++i < f);
        }
    }

    public final LongSpliterator trySplitLong() {
        return this.split();
    }

    public final void forEachRemainingPrimitive(Object consumer) {
        this.forEachRemaining((LongAcceptor) consumer);
    }

    @Override
    public final boolean tryAdvance(LongAcceptor ints) {
        Objects.requireNonNull(ints);
        long i = this.index;
        if (i < this.fence) {
            ints.accept(LocalRandom.current().nextLong(this.seed, this.gamma));
            // The index advances only after accept returns, so a consumer that throws leaves the
            // element unconsumed.
            this.index = i + 1;
            return true;
        }
        return false;
    }

    @Override
    public final boolean tryAdvance(CompatConsumer consumer) {
        return SpliteratorHelper.tryAdvance(this, consumer);
    }
}
