/*
 * Keeps the size and position state of a chunked buffer whose chunk capacities are powers of two,
 * leaving storage and reset to subclasses.
 */
package app;

public abstract class AbstractChunkedBuffer {
    public int elementIndex;
    public int spineIndex;
    protected final int log2Capacity;
    public long[] priorElementCount;

    public abstract void reset();

    protected AbstractChunkedBuffer() {
        this.log2Capacity = 4;
    }

    protected AbstractChunkedBuffer(int i) {
        int log2 = 4;
        if (i >= 0) {
            // The capacity hint is rounded up to a power of two with an exponent of at least 4:
            // for 100, 99 has 25 leading zeros, so log2Capacity is 7 (128).
            int numberOfLeadingZeros = Integer.numberOfLeadingZeros(i - 1);
            if (32 - numberOfLeadingZeros > 4) {
                log2 = 32 - numberOfLeadingZeros;
            }
            this.log2Capacity = log2;
            return;
        }
        throw new IllegalArgumentException(new StringBuilder("Illegal Capacity: ").append(i).toString());
    }

    protected final int capacityFor(int i) {
        // Chunks 0 and 1 get the base capacity and each later chunk doubles it, up to 2^30: with
        // log2Capacity 4, chunk 3 gets 1 << 6 = 64.
        return 1 << ((i == 0 || i == 1) ? this.log2Capacity : Math.min(this.log2Capacity + i - 1, 30));
    }

    public final long count() {
        // While spineIndex is 0 only elementIndex counts and priorElementCount is not read.
        if (this.spineIndex == 0) {
            return (long) this.elementIndex;
        }
        return ((long) this.elementIndex) + this.priorElementCount[this.spineIndex];
    }
}
