/*
 * Abstract base for splitting wrappers that cap how many elements a source and all of its splits
 * may hand out. The budget lives in one AtomicLong that the copying constructor shares, so every
 * split draws from the same count. acquire splits the source only while permits remain and lets
 * the subclass wrap each piece. consume takes permits with a compare-and-set loop and reports how
 * many of the taken elements count.
 */
package o;

import app.ElementSpliterator;
import java.util.concurrent.atomic.AtomicLong;

abstract class sendKeyEvent {
    private final AtomicLong permits;
    private final long reserve;
    protected final ElementSpliterator source;
    private boolean unlimited;

    protected abstract ElementSpliterator wrap(ElementSpliterator level);

    public final long getSourceCapacity() {
        return this.source.estimateSize();
    }

    public final ElementSpliterator acquire() {
        // Once the shared permits reach zero, no wrapper sharing this count makes further splits.
        if (this.permits.get() == 0) {
            return null;
        }
        ElementSpliterator acquire = this.source.trySplit();
        if (acquire != null) {
            return wrap(acquire);
        }
        return null;
    }

    public final PrimitiveSpliterator acquireSEAMSLog() {
        return (PrimitiveSpliterator) acquire();
    }

    public final IntSpliterator acquirePackageNames() {
        return (IntSpliterator) acquire();
    }

    protected final int permitState() {
        if (this.permits.get() > 0) {
            return 2;
        }
        return this.unlimited ? 3 : 1;
    }

    protected final long consume(long j) {
        long current;
        long taken;
        do {
            current = this.permits.get();
            if (current == 0) {
                return this.unlimited ? j : 0;
            }
            // The loop retries only when another thread changed the count between the read and the
            // compare-and-set. A taken of 0 skips the update and leaves the loop.
            taken = Math.min(current, j);
        } while (taken > 0 && !this.permits.compareAndSet(current, current - taken));
        if (this.unlimited) {
            // Unlimited mode returns the part of a request beyond the permits: with 5 permits,
            // consume(3) returns 0, the next consume(3) takes 2 and returns 1, and later calls
            // return the whole request.
            return Math.max(j - taken, 0L);
        }
        long reserve = this.reserve;
        // With a reserve, only permits taken from the last reserve-many count. With permits 8 and
        // reserve 3, consume(4) leaves 4 and returns max(4 - 5, 0) = 0; a second consume(4) leaves
        // 0 and returns max(4 - 1, 0) = 3.
        return current > reserve ? Math.max(taken - (current - reserve), 0L) : taken;
    }

    sendKeyEvent(ElementSpliterator source, long j, long j2) {
        this.source = source;
        // A negative second count switches to unlimited mode with no reserve; otherwise the count
        // becomes the reserve and is added to the starting permits.
        this.unlimited = j2 < 0;
        this.reserve = j2 >= 0 ? j2 : 0;
        if (j2 >= 0) {
            j += j2;
        }
        this.permits = new AtomicLong(j);
    }

    public final LongSpliterator acquireAddApp() {
        return (LongSpliterator) acquire();
    }

    public final DoubleSpliterator acquireAMSLog() {
        return (DoubleSpliterator) acquire();
    }

    public final int sourceFlags() {
        return this.source.characteristics() & -16465;
    }

    sendKeyEvent(ElementSpliterator source, sendKeyEvent other) {
        this.source = source;
        this.unlimited = other.unlimited;
        this.permits = other.permits;
        this.reserve = other.reserve;
    }
}
