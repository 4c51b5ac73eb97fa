/*
 * Keeps one set of atomic counters per key in a shared concurrent map, creating each set lazily on
 * first lookup so that concurrent callers for the same key end up with the same instance. The
 * nested Timing value pairs a count with a TimeUnit, converts it to nanoseconds, and shows the
 * skipped number in its text only when it is above zero.
 */
package o;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

final class CallStats {
    private static final Registry REGISTRY = new Registry();
    final AtomicLong writeCount = new AtomicLong();
    final AtomicLong readCount = new AtomicLong();
    final AtomicInteger activeCount = new AtomicInteger();

    public static CallStats forKey(final Object obj) {
        final Registry registry = CallStats.REGISTRY;
        CallStats perSiteState = registry.states.get(obj);
        if (perSiteState == null) {
            perSiteState = new CallStats();
            // Racing threads may each build an instance, but only the one putIfAbsent stored is
            // returned, so a losing thread's copy is dropped.
            final CallStats putIfAbsent = registry.states.putIfAbsent(obj, perSiteState);
            if (putIfAbsent != null) {
                perSiteState = putIfAbsent;
            }
        }
        return perSiteState;
    }

    static final class Registry {
        final ConcurrentMap<Object, CallStats> states = new collection.ConcurrentMapImpl<Object, CallStats>();
    }

    static final class Timing
    {
        int count;
        int skipped;
        TimeUnit unit;

        // The configured period expressed in nanoseconds.
        static long toNanos(final Timing timing) {
            return timing.unit.toNanos(timing.count);
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append(this.count);
            sb.append(' ');
            sb.append(this.unit);
            if (this.skipped > 0) {
                sb.append(" [skipped: ");
                sb.append(this.skipped);
                sb.append(']');
            }
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return this.count * 37 ^ this.unit.hashCode();
        }

        @Override
        public final boolean equals(final Object o) {
            // Equality and hashCode use count and unit only, so two Timings that differ just in
            // skipped are equal.
            return o instanceof Timing && this.count == ((Timing)o).count && this.unit == ((Timing)o).unit;
        }
    }
}
