/*
 * Wraps an ElementSpliterator and hands on only the elements for which the LimitedSpliterator base
 * grants permits, with permitStatus deciding each round. A status of 1 ends traversal, 2 makes
 * bulk traversal count elements against permits, and any other value makes it hand the rest
 * straight on. Single steps read one value into this object and pass it on through applyTo, while
 * bulk traversal fills a reusable buffer from createTask. The typed tryAdvance and
 * forEachRemaining overloads all route to the Object versions.
 */
package o;

import app.ElementSpliterator;
import app.IntSink;
import internal.PrimitiveBufferBase;
import java.util.Comparator;
import java.util.Objects;

abstract class BaseSpliterator extends LimitedSpliterator implements PrimitiveSpliterator
{
    public final boolean tryAdvance(Object action) {
        Objects.requireNonNull(action);
        // An element that was read but not granted by acquirePermits(1) is dropped, and the loop
        // tries the next one.
        while (permitStatus() != 1)
        {
            ElementSpliterator seam = spliterator;
            if (SpliteratorHelper.tryAdvanceValue(seam, this)) {
                if (acquirePermits(1L) == 1L) {
                    applyTo(action);
                    return true;
                }
            }
            else {
                return false;
            }
        }
        return false;
    }

    protected abstract void applyTo(Object action);

    public final Comparator getComparator() { throw new IllegalStateException(); }

    protected abstract PrimitiveBufferBase createTask();

    // Flag 0x40 marks an exactly known size.
    public final long getExactSizeIfKnown() { if ((characteristics() & 0x40) != 0) return estimateSize();  return -1L; }

    /**
     * Every bit in flags must be set, so 0x41 needs both 0x40 and 0x01.
     */
    public final boolean hasCharacteristics(int flags) {
        return (characteristics() & flags) == flags;
    }

    public final void forEachRemaining(Object action) {
        Objects.requireNonNull(action);
        PrimitiveBufferBase buffer = null;
        while (true) {
            int i = permitStatus();
            if (i == 1) return;
            if (i != 2) {
                break;
            }
            // The buffer is made once and reset for later rounds.
            if (buffer == null) {
                buffer = createTask();
            } else {
                buffer.reset();
            }
            // Buffers up to 128 elements, then passes on as many as permits allow.
            long l = 0L;
            while (SpliteratorHelper.tryAdvanceValue(spliterator, buffer)) {
                l += 1L;
                if (l >= 128L) {
                    break;
                }
            }
            // An empty round means the source is exhausted.
            if (l == 0L) return;
            // acquirePermits may grant fewer than l, and only that many buffered elements reach
            // the action.
            buffer.forEachUpTo(action, acquirePermits(l));
        }
        ElementSpliterator seam = spliterator;
        SpliteratorHelper.forEachRemainingValue(seam, action);
    }

    BaseSpliterator(ElementSpliterator spliterator, long skip, long limit) {
        super(spliterator, skip, limit);
    }
    BaseSpliterator(ElementSpliterator spliterator, BaseSpliterator parent) {
        super(spliterator, parent);
    }

    public final void forEachRemaining(LongAcceptor helper) {
        forEachRemaining((Object) helper);
    }

    public final boolean tryAdvance(DoubleSink manager) {
        return tryAdvance((Object) manager);
    }

    public final void forEachRemaining(IntSink thread) {
        forEachRemaining((Object) thread);
    }

    public final void forEachRemaining(DoubleSink manager) {
        forEachRemaining((Object) manager);
    }

    public final boolean tryAdvance(IntSink thread) {
        return tryAdvance((Object) thread);
    }

    public final boolean tryAdvance(LongAcceptor helper) {
        return tryAdvance((Object) helper);
    }
}
