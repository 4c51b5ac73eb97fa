package o;

import app.ElementSpliterator;

/**
 * Calls trySplit on a source again and again and hands out the pieces that overlap the window from
 * lowerBound to upperBound. position marks where the next piece starts and limit where the
 * source's part ends. Pieces wholly inside are returned, straddling ones go to the subclass split,
 * and ones reaching upperBound replace the source.
 */
abstract class SegmentRange {

    ElementSpliterator source;

    final long lowerBound;
    final long upperBound;

    long position;
    long limit;

    SegmentRange(ElementSpliterator source, long lowerBound, long upperBound, long position, long limit) {
        this.source = source;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.position = position;
        this.limit = limit;
    }

    public final long remaining() {
        // With bounds 10 to 50, position 28 and limit 50 leave 50 - 28 = 22, and position 0 before
        // the window still counts from 10, giving 40.
        return (lowerBound < limit)? limit - Math.max(lowerBound, position): 0L;
    }

    public final ElementSpliterator next() {
        if (lowerBound >= limit) return null;
        if (position >= limit) return null;
        for (;;) {
            ElementSpliterator s = source.trySplit();
            if (s == null) return null;
            long p = position;
            long l = p + s.estimateSize();
            long t = Math.min(l, upperBound);
            // Segments that end before the lower bound are skipped
            if (lowerBound >= t) {
                position = t;
                continue;
            }
            if (t >= upperBound) {
                // The piece reaching upperBound becomes the new source with limit t while position
                // stays, so later splits continue inside it.
                source = s;
                limit = t;
                continue;
            }
            // A segment lying fully inside the bounds is returned as it is, otherwise it is split
            if (p >= lowerBound && l <= upperBound) {
                position = t;
                return s;
            }
            position = t;
            return split(s, lowerBound, upperBound, p, t);
        }
    }

    protected abstract ElementSpliterator split(ElementSpliterator segment, long lowerBound, long upperBound,
            long position, long limit);

    /**
     * Each as* accessor casts next(): a null passes through, and another type throws
     * ClassCastException.
     */
    public final PrimitiveSpliterator asSeekable() {
        return (PrimitiveSpliterator) next();
    }

    public final IntSpliterator asGroup() {
        return (IntSpliterator) next();
    }

    public final LongSpliterator asBuffered() {
        return (LongSpliterator) next();
    }

    public final DoubleSpliterator asIndexed() {
        return (DoubleSpliterator) next();
    }

    public final int depth() {
        return source.characteristics();
    }
}
