package o;

import app.CompatConsumer;
import java.util.Comparator;
import java.util.Objects;

/**
 * Double spliterator with no elements. Both tryAdvance overloads report nothing to consume, and
 * forEachRemaining only checks the action for null. The trySplit methods return null. Boxed
 * consumers are handled by the double helpers on EmptySpliteratorBase, and asking for a comparator
 * throws IllegalStateException.
 */
final class EmptySpliterator extends EmptySpliteratorBase implements DoubleSpliterator
{
    @Override
    public final boolean tryAdvance(
            DoubleSink action
    ) {
        Objects.requireNonNull(action);
        return false;
    }

    @Override
    public final void forEachRemaining(DoubleSink action) {
        Objects.requireNonNull(action);
    }

    @Override
    public final Comparator getComparator() {
        throw new IllegalStateException();
    }

    @Override
    public final long getExactSizeIfKnown() {
        // The exact size is known only when the SIZED bit (64) is among the characteristics;
        // without it the method returns -1.
        final int mask = characteristics() & 64;
        long l = -1;
        if (mask != 0) {
            l = estimateSize();
        }
        return l;
    }

    @Override
    public final boolean hasCharacteristics(int flags) {
        // Returns true only when all bits in flags are set, not just some of them.
        return (this.characteristics() & flags) == flags;
    }

    @Override
    public final void forEachRemaining(
            CompatConsumer action
    ) {
        EmptySpliteratorBase.forEachBoxedDouble(this, action);
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        return null;
    }

    @Override
    public final DoubleSpliterator trySplitDouble() {
        return null;
    }

    @Override
    public final boolean tryAdvance(
            CompatConsumer action
    ) {
        return EmptySpliteratorBase.tryAdvanceBoxedDouble(this, action);
    }

}
