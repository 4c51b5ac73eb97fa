package o;

import app.ElementSpliterator;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The unordered slice spliterator of the bundled stream library (skip and limit without keeping
 * the encounter order): the splits of one source share a count of permits, so that together they
 * drop the first {@code skip} elements and pass on at most {@code limit} more, whichever split
 * meets them. A negative limit means no limit.
 */
abstract class LimitedSpliterator {
    /** What {@link #permitStatus()} answers: no more elements, some more, or no limit. */
    static final int NO_MORE = 1;
    static final int MAYBE_MORE = 2;
    static final int UNLIMITED = 3;

    protected final ElementSpliterator spliterator;
    protected final boolean unlimited;
    private final long skipThreshold;
    private final AtomicLong permits;

    LimitedSpliterator(ElementSpliterator spliterator, long skip, long limit) {
        this.spliterator = spliterator;
        this.unlimited = limit < 0;
        this.skipThreshold = limit >= 0 ? limit : 0;
        this.permits = new AtomicLong(limit >= 0 ? skip + limit : skip);
    }

    /** A split of {@code parent}: it shares the parent's permits. */
    LimitedSpliterator(ElementSpliterator spliterator, LimitedSpliterator parent) {
        this.spliterator = spliterator;
        this.unlimited = parent.unlimited;
        this.permits = parent.permits;
        this.skipThreshold = parent.skipThreshold;
    }

    /**
     * Takes permits for {@code count} elements the caller has and tells how many of them it may
     * pass on; the others fall in the skipped part (or past the limit).
     */
    protected final long acquirePermits(long count) {
        long remaining;
        long grabbing;
        do {
            remaining = permits.get();
            if (remaining == 0) {
                return unlimited ? count : 0;
            }
            grabbing = Math.min(remaining, count);
        } while (grabbing > 0 && !permits.compareAndSet(remaining, remaining - grabbing));

        if (unlimited) {
            return Math.max(count - grabbing, 0);
        } else if (remaining > skipThreshold) {
            return Math.max(grabbing - (remaining - skipThreshold), 0);
        } else {
            return grabbing;
        }
    }

    protected final int permitStatus() {
        if (permits.get() > 0) {
            return MAYBE_MORE;
        }
        return unlimited ? UNLIMITED : NO_MORE;
    }

    /** A spliterator of this kind over a split of the source, sharing these permits. */
    protected abstract ElementSpliterator wrap(ElementSpliterator split);

    public final ElementSpliterator trySplit() {
        if (permits.get() == 0) {
            return null;
        }
        ElementSpliterator split = spliterator.trySplit();
        return split == null ? null : wrap(split);
    }

    public final PrimitiveSpliterator trySplitPrimitive() {
        return (PrimitiveSpliterator) trySplit();
    }

    public final IntSpliterator trySplitInt() {
        return (IntSpliterator) trySplit();
    }

    public final DoubleSpliterator trySplitDouble() {
        return (DoubleSpliterator) trySplit();
    }

    public final long estimateSize() {
        return spliterator.estimateSize();
    }

    /** The source's characteristics without SIZED, SUBSIZED and ORDERED. */
    public final int characteristics() {
        return spliterator.characteristics() & ~(64 | 16384 | 16);
    }
}
