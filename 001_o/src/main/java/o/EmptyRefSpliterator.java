/*
 * Int spliterator with no elements. tryAdvance always returns false, and forEachRemaining does
 * nothing beyond rejecting a null action. Both split methods return null, so it never yields a
 * child. The boxed-consumer variants go through static int helpers on EmptySpliteratorBase, and
 * getComparator throws IllegalStateException.
 */
package o;

import app.CompatConsumer;
import app.IntSink;
import java.util.Comparator;
import java.util.Objects;

final class EmptyRefSpliterator extends EmptySpliteratorBase implements IntSpliterator
{

    @Override
    public final void forEachRemaining(IntSink action) {
        Objects.requireNonNull(action);
    }

    @Override
    public final Comparator getComparator() {
        throw new IllegalStateException();
    }

    @Override
    public final boolean tryAdvance(
            IntSink action
    ) {
        Objects.requireNonNull(action);
        return false;
    }

    @Override
    public final long getExactSizeIfKnown() {
        // 64 is Spliterator.SIZED, so an exact size is returned only when that characteristic is
        // reported; otherwise the result is -1.
        final int mask = characteristics() & 64;
        long l = -1;
        if (mask != 0) {
            l = estimateSize();
        }
        return l;
    }

    @Override
    public final boolean hasCharacteristics(int flags) {
        // Every requested bit must be present; for example, asking for 64 plus 16384 is true only
        // if both bits are set.
        return (this.characteristics() & flags) == flags;
    }

    @Override
    public final void forEachRemaining(
            CompatConsumer action
    ) {
        EmptySpliteratorBase.forEachBoxedInt(this, action);
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        return null;
    }

    @Override
    public final IntSpliterator trySplitInt() {
        return null;
    }

    @Override
    public final boolean tryAdvance(
            CompatConsumer action
    ) {
        return EmptySpliteratorBase.tryAdvanceBoxedInt(this, action);
    }

}
