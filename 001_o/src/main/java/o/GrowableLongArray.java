package o;

import java.util.Arrays;

/**
 * Collects long values in a growing array (the bundled stream library's long buffer), for a stage
 * that needs all values before it passes any on, such as {@link SortedLongCollector}'s sort.
 */
final class GrowableLongArray {
    private long[] values;
    private int size;

    GrowableLongArray() {
        this(16);
    }

    GrowableLongArray(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Illegal Capacity: " + capacity);
        }
        values = new long[Math.max(capacity, 1)];
    }

    void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[size++] = value;
    }

    /** The values received so far, in order, in an array of their own. */
    long[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
